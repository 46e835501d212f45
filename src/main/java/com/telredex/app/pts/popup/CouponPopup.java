/*
 * Shows a dialog fragment listing the names of the given coupons. Tapping a name hands that
 * CouponItem to the ICouponListener and closes the dialog. showPopup first dismisses any fragment
 * already tagged "CouponPopup". It then posts the add and commit of the new one to run 1 ms later
 * through a Handler, committing with state loss allowed.
 */
package com.telredex.app.pts.popup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.packet.pts.CouponItem;

public class CouponPopup extends DialogFragment {

    private final int resource = R.layout.popup_coupon_list_layout;
    private View view;
    private CouponItem[] mCouponItems;
    private ICouponListener iCouponListener;
    private ListView mCouponListView;

    /**
     * Items and listener are kept only in fields and are not put in arguments. After the system
     * recreates the fragment they are null, and onCreate then closes it.
     */
    public static CouponPopup newInstance(CouponItem[] couponItems, ICouponListener iCouponListener) {
        CouponPopup couponPopup = new CouponPopup();
        couponPopup.mCouponItems = couponItems;
        couponPopup.iCouponListener = iCouponListener;
        return couponPopup;
    }

    public static void showPopup(BaseActivity activity, CouponItem[] couponItems, final ICouponListener iCouponListener) {
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Any earlier coupon dialog is dismissed first, so only one stays on screen. A fragment
        // with this tag that is not a DialogFragment fails the cast, and that failure is ignored.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("CouponPopup");
        if (prev != null) {
            try {
                DialogFragment df = (DialogFragment) prev;
                df.dismiss();
            } catch (Exception e) {

            }
        }
        ft.addToBackStack(null);

        final DialogFragment newFragment = newInstance(couponItems, iCouponListener);
        // The transaction is begun now but committed in a later message on the calling thread's
        // Looper. commitAllowingStateLoss keeps the commit from throwing if the activity has saved
        // its state by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ft.add(newFragment, "CouponPopup");
                ft.commitAllowingStateLoss();
            }
        }, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 lets DialogFragment pick its default theme for STYLE_NO_TITLE.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The items and listener are not saved, so a popup the system re-creates is closed.
        if (mCouponItems == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(resource, container, false);

        initAdapter();

        return view;
    }

    /**
     * The view field must already be inflated, so this can run only after onCreateView has set it.
     * The list size is the length of mCouponItems.
     */
    public void initAdapter() {
        CouponAdapter mCouponAdapter = new CouponAdapter(getActivity(), mCouponItems);
        mCouponListView = (ListView) view.findViewById(R.id.coupon_list);
        mCouponListView.setAdapter(mCouponAdapter);
    }

    public interface ICouponListener {
        public void getCoupon(CouponItem cItem);
    }

    /**
     * An inner class, so its rows can reach the outer fragment's listener and dismiss it.
     */
    public class CouponAdapter extends BaseAdapter {

        private final int aResource = R.layout.adapter_coupon_layout;
        private View aView;
        private Context aContext;
        private LayoutInflater aInflater;
        private CouponItem[] aCouponeItem;

        public CouponAdapter(Context context, CouponItem[] couponItem) {
            aContext = context;
            aCouponeItem = couponItem;
            aInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return aCouponeItem.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are reused through the ViewHolder in the tag, so each row's text view is looked
            // up only once.
            if (convertView == null) {
                aView = aInflater.inflate(aResource, null);

                holder = new ViewHolder();
                holder.couponItemText = (TextView) aView.findViewById(R.id.coupon_item_text);
                aView.setTag(holder);

            } else {
                aView = convertView;
                holder = (ViewHolder) aView.getTag();
            }

            final CouponItem item = aCouponeItem[position];
            holder.couponItemText.setText(item.coupon_nm);
            // The click listener is set again on every bind, so a reused row reports the item now
            // shown in it. If no listener is set, a tap leaves the dialog open.
            holder.couponItemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCouponListener != null) {
                        iCouponListener.getCoupon(item);
                        dismiss();
                    }
                }
            });
            return aView;
        }

        public class ViewHolder {
            TextView couponItemText;
        }
    }
}
