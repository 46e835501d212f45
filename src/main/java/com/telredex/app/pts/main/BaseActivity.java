/*
 * Abstract base activity that screens extend for shared lifecycle bookkeeping, a loading dialog,
 * screen transitions, list filler data and two network flows. Each instance whose onCreate runs
 * registers in the static actList until it is destroyed, which lets actFinish close open detail
 * screens from anywhere. One progress dialog is held in mDialog and torn down on pause and stop.
 * BlockUserCheckMove fetches the signed-in user's block list and opens a writer's theme page only
 * if that writer is not on it. contentReportPopup collects a report kind and reason and keeps the
 * kind in a shared field; contentReport then sends the report and builds its confirmation from
 * that field.
 */
package com.telredex.app.pts.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.backgroundbulider.BackgroundDetailActivity;
import com.telredex.app.kakaobulider.view.ThemeDetailActivity;
import com.telredex.app.lsj.data.ContentReportApiService;
import com.telredex.app.lsj.data.models.ContentReportRequest;
import com.telredex.app.lsj.data.models.PostResult;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.httpmethod.UserBlockApi;
import com.telredex.app.pts.main.activity.CommonDetailActivity_new;
import com.telredex.app.pts.main.activity.MyThemeActivity;
import com.telredex.app.pts.main.adapter.SimpleHeaderRecyclerAdapter;
import com.telredex.app.pts.main.adapter.SimpleRecyclerAdapter;
import com.telredex.app.pts.main.wallpaper.activity.WallPaperDetailActivity_new;
import com.telredex.app.pts.user.AccountManager;
import com.telredex.app.pts.util.RecycleUtils;
import com.telredex.packet.pts.BlockUserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Default row count for the dummy-data helpers; NUM_OF_ITEMS_FEW is the short count used by
     * the Few variants.
     */
    private static final int NUM_OF_ITEMS = 100;
    private static final int NUM_OF_ITEMS_FEW = 3;

    /**
     * Package-private so AdLayoutInvalidator can reach it; it may be null, and setBottomAd checks
     * for that.
     */
    FrameLayout mAdLayout;

    private View mBottomMenuLayout;
    /**
     * Holds views weakly, so registering a view for recycling never keeps it alive; recycle()
     * drains the list.
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();

    /**
     * Static and shared by every screen; entries are added in onCreate and removed in onDestroy.
     */
    public static ArrayList<Activity> actList = new ArrayList<Activity>();

    /**
     * The one loading dialog of this activity, or null when none has been built;
     * showProgressDialog and hideProgressDialog keep it in step with what is on screen.
     */
    public Dialog mDialog = null;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Report kind last picked in the report popup; the radio listener writes it and the report
     * reply reads it again, and it is not reset between popups.
     */
    private String contentReportKind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so actList holds only instances that have been
        // created and not yet destroyed.
        actList.add(this);
    }

    public void actFinish() {
        // Index loop over the shared list: finish() only schedules destruction and removal happens
        // later in onDestroy, so the list does not shrink while this runs.
        for(int i = 0; i < actList.size(); i ++) {
            // Only these four detail screen types are closed; every other activity in the list
            // stays open.
            if(actList.get(i) instanceof CommonDetailActivity_new
                    || actList.get(i) instanceof WallPaperDetailActivity_new
                    || actList.get(i) instanceof BackgroundDetailActivity
                    || actList.get(i) instanceof ThemeDetailActivity) {
                actList.get(i).finish();
            }
        }

    }

    public void setBottomMenuLayout(View v) {
        mBottomMenuLayout = v;
    }

    public View getBottomMenuLayout() {
        return mBottomMenuLayout;
    }

    public void showBottomAd(FrameLayout frameLayout) {
    }

    public void recycle() {

        // A caught exception ends the pass early and skips the clear, so the remaining entries are
        // visited again on the next call.
        try {
            for (WeakReference<View> row : mRecycleList) {
                // get() returns null once the view has been collected, and that null is passed on
                // to RecycleUtils as is.
                View v = row.get();
                RecycleUtils.recursiveRecycle(v);
            }

            // Emptied after a full pass, so each registered view is recycled once.
            mRecycleList.clear();
        } catch (Exception e) {

        }
    }

    public void addRecycleView(View v) {
        try {
            WeakReference<View> row = new WeakReference<View>(v);
            mRecycleList.add(row);
        } catch (Exception e) {

        }
    }

    /**
     * Hides the ad layout when one has been set; a null layout is left alone.
     */
    public void setBottomAd(boolean check) {
        if (mAdLayout != null) {
            mAdLayout.setVisibility(View.GONE);
        }
    }

    public int getAdHeight() {
        return 0;
    }

    public boolean isPickIntent(Activity activity) {
        boolean isPickIntent = false;
        String action = activity.getIntent().getAction();
        // The constants are on the left, so a null action yields false; an intent with
        // ACTION_GET_CONTENT returns true.
        if (Intent.ACTION_PICK.equals(action) ||
                Intent.ACTION_GET_CONTENT.equals(action)) {
            isPickIntent = true;
        }
        return isPickIntent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not just home, triggers back navigation; the superclass result is still
        // returned.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /** data.blockUserList.searchUserBlockList of a block-list reply, or null when the body or a key is missing. */
    public static JsonArray searchUserBlockList(JsonObject body) {
        JsonObject data = body == null ? null : body.getAsJsonObject("data");
        JsonObject blockUserList = data == null ? null : data.getAsJsonObject("blockUserList");
        return blockUserList == null ? null : blockUserList.getAsJsonArray("searchUserBlockList");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this instance from the shared registry, so actFinish no longer sees it and the
        // static list no longer keeps it reachable.
        actList.remove(this);

    }

    protected int getActionBarSize() {
        TypedValue ty = new TypedValue();
        int[] abSzAttr = new int[]{android.R.attr.actionBarSize};
        // Resolves the theme's actionBarSize attribute; getDimensionPixelSize falls back to -1
        // when the theme does not define it.
        TypedArray a = obtainStyledAttributes(ty.data, abSzAttr);
        int size = a.getDimensionPixelSize(0, -1);
        // The TypedArray must be recycled after it is read and before the method returns.
        a.recycle();
        return size;
    }

    protected int getScreenHeight() {
        // Height of the content view in pixels; it is 0 until the first layout pass has measured
        // the view.
        return findViewById(android.R.id.content).getHeight();
    }

    public static ArrayList<String> getDummyData() {
        return getDummyData(NUM_OF_ITEMS);
    }

    /**
     * Builds labels from 1 to size inclusive; size 3 gives Item 1, Item 2 and Item 3, and zero or
     * a negative size gives an empty list.
     */
    public static ArrayList<String> getDummyData(int size) {
        ArrayList<String> items = new ArrayList<String>();
        for (int i = 1; i <= size; i++) {
            items.add("Item " + i);
        }
        return items;
    }

    protected void setDummyData(ListView listView) {
        setDummyData(listView, NUM_OF_ITEMS);
    }

    protected void setDummyDataFew(ListView listView) {
        setDummyData(listView, NUM_OF_ITEMS_FEW);
    }

    /**
     * Replaces any existing adapter with a plain text adapter over size generated labels.
     */
    protected void setDummyData(ListView listView, int size) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, getDummyData(size));
        listView.setAdapter(adapter);
    }

    protected void setDummyDataWithHeader(ListView listView, int headerHeight) {
        setDummyDataWithHeader(listView, headerHeight, NUM_OF_ITEMS);
    }

    protected void setDummyDataWithHeader(ListView listView, int headerHeight,
                                          int size) {
        // Blank spacer of the requested pixel height placed above the rows; setMinimumHeight keeps
        // its measured height at least headerHeight.
        View headerView = new View(this);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        headerView.setMinimumHeight(headerHeight);
        headerView.setClickable(true);
        setDummyDataWithHeader(listView, headerView, size);
    }

    protected void setDummyDataWithHeader(ListView listView, View headerView,
                                          int size) {
        // The header is added before setDummyData sets the adapter, because older platform
        // versions of ListView reject headers added after setAdapter.
        listView.addHeaderView(headerView);
        setDummyData(listView, size);
    }

    /**
     * GridView has no size overload and always gets NUM_OF_ITEMS labels.
     */
    protected void setDummyData(GridView gridView) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, getDummyData());
        gridView.setAdapter(adapter);
    }

    protected void setDummyData(RecyclerView recyclerView) {
        setDummyData(recyclerView, NUM_OF_ITEMS);
    }

    protected void setDummyDataFew(RecyclerView recyclerView) {
        setDummyData(recyclerView, NUM_OF_ITEMS_FEW);
    }

    protected void setDummyData(RecyclerView recyclerView, int size) {
        recyclerView.setAdapter(new SimpleRecyclerAdapter(this,
                getDummyData(size)));
    }

    protected void setDummyDataWithHeader(RecyclerView recyclerView,
                                          int headerHeight) {
        View headerView = new View(this);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                headerHeight));
        headerView.setMinimumHeight(headerHeight);
        headerView.setClickable(true);
        setDummyDataWithHeader(recyclerView, headerView);
    }

    protected void setDummyDataWithHeader(RecyclerView recyclerView,
                                          View headerView) {
        // The header variant always uses NUM_OF_ITEMS labels, and headerView is handed to the
        // adapter to place.
        RecyclerView.Adapter adapter = new SimpleHeaderRecyclerAdapter(this,
                getDummyData(), headerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Synchronized with hideProgressDialog on this activity, so the showing check and the
     * replacement of mDialog happen together.
     */
    public synchronized void showProgressDialog() {
        try {
            // A dialog already on screen is kept, so repeated calls show one dialog; a stored
            // dialog that is no longer showing is replaced without being dismissed.
            if (mDialog != null && mDialog.isShowing()) {
                return;
            }

            final LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent because setContentView gives it the dialog window as its
            // parent.
            final View view = inflater.inflate(R.layout.lottie_loading, null);


            LottieAnimationView mLottie = (LottieAnimationView) view.findViewById(R.id.animation_view);
            // Image assets are looked up under images/ in the assets, next to the looping
            // animation file progress_lottie.json.
            mLottie.setImageAssetsFolder("images/");
            mLottie.setAnimation("progress_lottie.json");
            mLottie.loop(true);
            mLottie.playAnimation();


            mDialog = new Dialog(this, R.style.loadingDialog);
            // Clears the dim flag so the screen behind keeps full brightness while loading.
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mDialog.setContentView(view);
            // Not cancelable: a back press or an outside touch does not close it, so only
            // hideProgressDialog does.
            mDialog.setCancelable(false);
            mDialog.show();
        } catch (Exception ex) {
            // Any failure while building or showing the dialog is only logged, leaving no dialog
            // on screen.
            Log.d("tag","에러 발생 "+ex.toString());
        }
    }

    public synchronized void hideProgressDialog() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
                // Nulled after dismissal so the next showProgressDialog builds a fresh dialog;
                // with nothing stored, this method does nothing.
                mDialog = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Hidden before the activity leaves the foreground so the dialog does not outlive it; the
        // same call in onStop is harmless because mDialog is already null then.
        hideProgressDialog();

        super.onPause();
    }

    @Override
    protected void onStop() {
        hideProgressDialog();



        super.onStop();
    }

    protected void onCreateAnimation() {
        // Meant to follow startActivity or finish directly, since overridePendingTransition
        // applies to the transition just requested.
        overridePendingTransition(R.anim.trans_left_in,
                R.anim.trans_left_out);
    }

    protected void onBackPressedAnimation() {
        // Mirror of onCreateAnimation using the right-side animations, for going back.
        overridePendingTransition(R.anim.trans_right_in,
                R.anim.trans_right_out);
    }
    public void BlockUserCheckMove(final Activity activity, final int writeIdx, final String writeName, final String userThemeType, final String userType){

        // Without a signed-in account nothing happens at all: no request, no toast, no navigation.
        final String userId = AccountManager.getAccount(this);


        if(userId == null) {

        }
        else {
            Gson gson = new Gson();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // A new Retrofit client is built on every call, and replies are parsed by Gson into a
            // JsonObject.
            UserBlockApi apiService = retrofit.create(UserBlockApi.class);
            // Requests the current user's block list, passing 0 as the second argument.
            Call<JsonObject> blockUserListCall = apiService.getBlockUserList(userId, 0);
            // Retrofit delivers onResponse or onFailure later, on the Android main thread, which
            // the Toast and startActivity calls below rely on.
            blockUserListCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // body() is null for an unsuccessful HTTP status, which searchUserBlockList
                    // turns into a null array and an early return.
                    JsonObject jsonObject = response.body();
                    Log.e("URL : ", response.toString());

                    // Reads data.blockUserList.searchUserBlockList; a missing body or key ends the
                    // check without navigating.
                    JsonArray jsonArray = searchUserBlockList(jsonObject);
                    if (jsonArray == null) {
                        return;
                    }


                    if(jsonArray.size() > 0) {

                        // Linear scan: each entry is mapped to BlockUserInfo and its blockUserIdx
                        // compared with writeIdx.
                        for (int j = 0; j < jsonArray.size(); j++) {

                            BlockUserInfo blockUserInfo = new Gson().fromJson(jsonArray.get(j), BlockUserInfo.class);

                            // One match shows a toast and stops; writeIdx 42 against an entry
                            // whose blockUserIdx is 42 never opens the page.
                            if(blockUserInfo.blockUserIdx == writeIdx) {

                                Toast.makeText(activity, "내가 차단한 사용자 입니다.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Reached only when no entry matched; writeIdx travels as a string extra,
                        // so 42 becomes the text 42.
                        Intent intent = new Intent(activity, MyThemeActivity.class);
                        intent.putExtra("userId", writeIdx+"");
                        intent.putExtra("userName", writeName);
                        intent.putExtra("userThemeType", userThemeType);
                        intent.putExtra("userType", userType);
                        // Started through this activity, while the intent names activity as its
                        // source context.
                        startActivity(intent);
                    }
                    else{
                        // An empty list opens the same page with the same extras as the no-match
                        // path.
                        Intent intent = new Intent(activity, MyThemeActivity.class);
                        intent.putExtra("userId", writeIdx+"");
                        intent.putExtra("userName", writeName);
                        intent.putExtra("userThemeType", userThemeType);
                        intent.putExtra("userType", userType);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure is only logged; the user gets no feedback and no screen
                    // opens.
                    Log.d("error", String.valueOf(t.getMessage()));
                }
            });
        }
    }
    /**
     * Shows the report form; the four arguments go unchanged into ContentReportRequest once OK
     * passes validation.
     */
    public void contentReportPopup(String evaluateUserTokenKey, int resourceType, String resourceTypeCode, String requestPlatformCode) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_report_dialog, null);
        AlertDialog.Builder oDialog = new AlertDialog.Builder(this);
        oDialog.setView(mCustomView);
        AlertDialog alertDialog = oDialog.create();
        alertDialog.show();

        RadioGroup rgCustomReportDialogKind = (RadioGroup) mCustomView.findViewById(R.id.rg_custom_report_dialog_kind);
        EditText edtCustomReportDialogReason = (EditText) mCustomView.findViewById(R.id.edt_custom_report_dialog_reason);
        TextView tvCustomReportDialogCancel = (TextView) mCustomView.findViewById(R.id.tv_custom_report_dialog_cancel);
        TextView tvCustomReportDialogOk = (TextView) mCustomView.findViewById(R.id.tv_custom_report_dialog_ok);

        rgCustomReportDialogKind.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each of the four radio buttons to a one-letter kind code kept in
                // contentReportKind; any other id leaves the field unchanged.
                switch (checkedId) {
                    case R.id.rb_custom_report_dialog_1: {
                        contentReportKind = "A";
                        break;
                    }
                    case R.id.rb_custom_report_dialog_2: {
                        contentReportKind = "S";
                        break;
                    }
                    case R.id.rb_custom_report_dialog_3: {
                        contentReportKind = "B";
                        break;
                    }
                    case R.id.rb_custom_report_dialog_4: {
                        contentReportKind = "E";
                        break;
                    }
                }
            }
        });
        tvCustomReportDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvCustomReportDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, so a kind left in
                // the field by an earlier popup is not reused unless a button is checked.
                if (rgCustomReportDialogKind.getCheckedRadioButtonId() == -1 || contentReportKind == null || contentReportKind.length() < 1) {
                    Toast.makeText(BaseActivity.this.getApplicationContext(), "신고 유형을 선택해주세요.", Toast.LENGTH_SHORT).show();
                } else if (contentReportKind.equals("E")) {
                    // Kind E needs a typed reason, and the dialog stays open until one is entered.
                    if (edtCustomReportDialogReason.getText().toString().length() < 1) {
                        Toast.makeText(BaseActivity.this.getApplicationContext(), "신고 사유를 작성해주세요.", Toast.LENGTH_SHORT).show();
                    } else {
                        ContentReportRequest contentReportRequest = new ContentReportRequest(evaluateUserTokenKey, resourceType, resourceTypeCode, contentReportKind, edtCustomReportDialogReason.getText().toString(), requestPlatformCode);
                        contentReport(contentReportRequest);
                        // Dismissed as soon as the request is queued, without waiting for the
                        // reply.
                        alertDialog.dismiss();
                    }
                } else {
                    // Every other kind sends an empty reason string.
                    ContentReportRequest contentReportRequest = new ContentReportRequest(evaluateUserTokenKey, resourceType, resourceTypeCode, contentReportKind, "", requestPlatformCode);
                    contentReport(contentReportRequest);
                    alertDialog.dismiss();
                }
            }
        });
    }

    private void contentReport(final ContentReportRequest contentReportRequest) {
        try {
            // Any exception while building or queueing the call ends in the same failure toast as
            // a failed reply.
            ContentReportApiService.Companion.getRetrofit().contentReport(contentReportRequest).enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    PostResult result = response.body();
                    if (result != null) {
                        // Only a non-null body with result code 2000 counts as success; anything
                        // else, including an error status with a null body, shows the failure
                        // toast.
                        if (result.getCode() == 2000) {
                            String contentReportReason = "";
                            // The label comes from the contentReportKind field; for kind E it
                            // appends the reason carried in the request.
                            switch (contentReportKind) {
                                case "A": {
                                    contentReportReason = "성적인 콘텐츠";
                                    break;
                                }
                                case "S": {
                                    contentReportReason = "스팸 및 광고성 콘텐츠";
                                    break;
                                }
                                case "B": {
                                    contentReportReason = "남을 비난하는 콘텐츠";
                                    break;
                                }
                                case "E": {
                                    contentReportReason = "기타 : " + contentReportRequest.getEtcReason();
                                    break;
                                }
                            }

                            LayoutInflater mInflater = LayoutInflater.from(BaseActivity.this);
                            View mCustomView = mInflater.inflate(R.layout.custom_dialog, null);
                            AlertDialog.Builder oDialog = new AlertDialog.Builder(BaseActivity.this);
                            oDialog.setView(mCustomView);
                            final AlertDialog alertDialog = oDialog.create();
                            alertDialog.show();

                            TextView tvCustomDialogTitle = (TextView) mCustomView.findViewById(R.id.tv_custom_dialog_title);
                            TextView tvCustomDialogContents = (TextView) mCustomView.findViewById(R.id.tv_custom_dialog_contents);
                            TextView tvCustomDialogUserGuide = (TextView) mCustomView.findViewById(R.id.tv_custom_dialog_user_guide);
                            // Reuses the generic dialog layout: the user guide line is shown and
                            // the cancel button hidden, leaving only OK.
                            tvCustomDialogUserGuide.setVisibility(View.VISIBLE);
                            TextView tvCustomDialogCancel = (TextView) mCustomView.findViewById(R.id.tv_custom_dialog_cancel);

                            TextView tvCustomDialogOk = (TextView) mCustomView.findViewById(R.id.tv_custom_dialog_ok);

                            tvCustomDialogCancel.setVisibility(View.GONE);

                            tvCustomDialogTitle.setText("신고해주셔서 감사합니다.");
                            tvCustomDialogContents.setText("문제\n" + contentReportReason);

                            String fullText = tvCustomDialogContents.getText().toString();
                            final SpannableString sb = new SpannableString(fullText);

                            // Bolds just the reason: the text before it is two characters plus a
                            // newline, so a label of length n is spanned from index 3 to 3 + n.
                            int startIndex = fullText.indexOf(contentReportReason);
                            int endIndex = startIndex + contentReportReason.length();

                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvCustomDialogContents.setText(sb);

                            tvCustomDialogOk.setText("확인");
                            tvCustomDialogOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(BaseActivity.this.getApplicationContext(), "신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BaseActivity.this.getApplicationContext(), "신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PostResult> call, Throwable t) {
                    // A transport failure shows the same toast as a rejected report.
                    Toast.makeText(BaseActivity.this.getApplicationContext(), "신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "신고에 실패했습니다.", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }
}
