/*
 * Binds the ad_history layout. Its LinearLayout root holds an ImageView kong, an
 * ExpandableListView, six TextViews in three pairs (my_account, my_nick and my_point, each with an
 * _info partner) and a RoundedImageView under profile_myphoto. Callers inflate the layout or pass
 * an existing root to bind. bind looks up all nine children once, in field order, and either
 * returns a binding whose fields are all non-null or throws naming the first missing id.
 */
package com.telredex.app.pts.a.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.viewhelper.RoundedImageView;

public final class AdHistoryBinding implements ViewBinding
{

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView kong;

    @NonNull
    public final ExpandableListView listview;

    @NonNull
    public final TextView myAccount;

    @NonNull
    public final TextView myAccountInfo;

    @NonNull
    public final TextView myNick;

    @NonNull
    public final TextView myNickInfo;

    @NonNull
    public final TextView myPoint;

    @NonNull
    public final TextView myPointInfo;

    @NonNull
    public final RoundedImageView profileMyphoto;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * null.
     */
    private AdHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView kong,
            @NonNull ExpandableListView listview, @NonNull TextView myAccount,
            @NonNull TextView myAccountInfo, @NonNull TextView myNick,
            @NonNull TextView myNickInfo, @NonNull TextView myPoint, @NonNull TextView myPointInfo,
            @NonNull RoundedImageView profileMyphoto)
    {
        this.rootView = rootView;
        this.kong = kong;
        this.listview = listview;
        this.myAccount = myAccount;
        this.myAccountInfo = myAccountInfo;
        this.myNick = myNick;
        this.myNickInfo = myNickInfo;
        this.myPoint = myPoint;
        this.myPointInfo = myPointInfo;
        this.profileMyphoto = profileMyphoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static AdHistoryBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The parent only informs the root's layout params here. Attaching is a separate step
        // below, done only when attachToParent is true, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.ad_history, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static AdHistoryBinding bind(@NonNull View rootView)
    {
        int id;
        // The nested checks run in field order, and each step stores its id before searching, so
        // breaking out leaves id at the failed lookup. For example, if my_nick_info is absent,
        // kong through my_nick are found and id is R.id.my_nick_info. Later views such as
        // profile_myphoto are never searched.
        missingId:
        {
            id = R.id.kong;
            ImageView kong = rootView.findViewById(id);
            if (kong != null)
            {
                id = R.id.listview;
                ExpandableListView listview = rootView.findViewById(id);
                if (listview != null)
                {
                    id = R.id.my_account;
                    TextView myAccount = rootView.findViewById(id);
                    if (myAccount != null)
                    {
                        id = R.id.my_account_info;
                        TextView myAccountInfo = rootView.findViewById(id);
                        if (myAccountInfo != null)
                        {
                            id = R.id.my_nick;
                            TextView myNick = rootView.findViewById(id);
                            if (myNick != null)
                            {
                                id = R.id.my_nick_info;
                                TextView myNickInfo = rootView.findViewById(id);
                                if (myNickInfo != null)
                                {
                                    id = R.id.my_point;
                                    TextView myPoint = rootView.findViewById(id);
                                    if (myPoint != null)
                                    {
                                        id = R.id.my_point_info;
                                        TextView myPointInfo = rootView.findViewById(id);
                                        if (myPointInfo != null)
                                        {
                                            id = R.id.profile_myphoto;
                                            // profile_myphoto must be a RoundedImageView. A plain
                                            // ImageView under that id causes a ClassCastException
                                            // at this assignment rather than the missing-view
                                            // error.
                                            RoundedImageView profileMyphoto = rootView.findViewById(id);
                                            if (profileMyphoto != null)
                                            {
                                                // The root cast requires a LinearLayout; any other
                                                // root type throws ClassCastException.
                                                return new AdHistoryBinding((LinearLayout) rootView,
                                                        kong, listview, myAccount, myAccountInfo, myNick,
                                                        myNickInfo, myPoint, myPointInfo,
                                                        profileMyphoto);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName resolves the numeric id to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
