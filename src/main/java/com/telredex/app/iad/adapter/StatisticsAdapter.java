/*
 * Supplies rows for a list of user statistics in one of two layouts, chosen per call by mType.
 * Rank rows show a rank taken from the row position, the nickname and the formatted total point.
 * Realtime rows show the latest history entry: the unsigned point with a colored earned or used
 * label, the nickname, the ad title and a timestamp. Both row builders reuse recycled views
 * through a ViewHolder kept in the view's tag. The progress dialog calls are passed on to the
 * hosting activity.
 */
package com.telredex.app.iad.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telredex.app.pts.a.R;
import com.telredex.app.pts.main.BaseActivity;
import com.telredex.packet.iad.Packet;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 상태 표시를 하는 리스트 항목 어댑터
 */
public class StatisticsAdapter extends BaseAdapter {

    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * getView reads this on every call; only the exact value "rank" selects rank rows, and any
     * other value gives realtime rows.
     */
    private String mType = "realtime";

    /** 사용자 list */
    private Packet.UserStatistics[] mList = {};
    /** 숫자 format 3자리 마다 , 표시 */
    private DecimalFormat mCurrencyFormat = new DecimalFormat("###,###");

    /** 시간 format */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /** String */
    private final String mStrPoint;
    private final String mStrPointGet;
    private final String mStrPointUse;

    /** 다이얼로그 */
    public ProgressDialog mDialog = null;

    AnimationDrawable frameAnimation;

    public StatisticsAdapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);

        // The three labels are looked up once here, so building each row needs no resource lookups
        // for them.
        mStrPoint = mActivity.getString(R.string.point);
        mStrPointGet = mActivity.getString(R.string.point_get);
        mStrPointUse = mActivity.getString(R.string.point_use);
    }

    @Override
    public int getCount() {
        // The count is the array length, so the default empty array gives an empty list.
        return mList.length;
    }

    @Override
    public Object getItem(int position) {
        return mList[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the row slot rather than the entry if the
        // array is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if ("rank".equals(mType)) {
            return getRankView(position, convertView, parent);
        } else {
            return getRealtimeView(position, convertView, parent);
        }
    }

    /**
     * 랭킹형
     * @param position position
     * @param convertView convertView
     * @param parent parent
     * @return View
     */
    private View getRankView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder = null;

            // A layout is inflated only when no recycled view is passed in; the holder is stored
            // as the tag so reused views skip the findViewById calls.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.statistics_item_rank, null);
                holder = new ViewHolder();

                holder.point = (TextView) convertView.findViewById(R.id.point);
                holder.nick = (TextView) convertView.findViewById(R.id.nick);
                holder.rank = (TextView) convertView.findViewById(R.id.rank);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Packet.UserStatistics data = mList[position];
            // For example, a totalPoint of 1234567 is shown as "1,234,567" followed by a space and
            // the point label.
            holder.point.setText(mCurrencyFormat.format(data.totalPoint) + " " + mStrPoint);
            holder.nick.setText(data.nick);
            // Rank comes from the position alone, so the array must already be in rank order;
            // position 0 shows "1".
            String rankStr = String.valueOf(position + 1);
            holder.rank.setText(rankStr);

            return convertView;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 적립형
     * @param position position
     * @param convertView convertView
     * @param parent parent
     * @return View
     */
    private View getRealtimeView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.statistics_item_realtime, null);
                holder = new ViewHolder();

                holder.point = (TextView) convertView.findViewById(R.id.point);
                holder.nick = (TextView) convertView.findViewById(R.id.nick);
                holder.adTitle = (TextView) convertView.findViewById(R.id.status);
                holder.date = (TextView) convertView.findViewById(com.ogq.phonethemeshop.R.id.date);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Packet.UserStatistics data = mList[position];
            // Starts from the red color and the used label; a point of zero or more switches to
            // blue and the earned label, so zero counts as earned.
            int color = mActivity.getResources().getColor(R.color.default_red_color);
            String status = mStrPointUse;
            if (data.latestHistory.point >= 0) {
                status = mStrPointGet;
                color = mActivity.getResources().getColor(R.color.default_text_blue);
            }
            // The Date constructor reads the value as milliseconds since the epoch.
            String date = mDateFormat.format(new Date(data.latestHistory.date));
            // The sign is dropped because the label already gives the direction: -300 becomes "300
            // " plus the used label.
            String pointStr = Math.abs(data.latestHistory.point) + " " + status;
            SpannableString spanStr = new SpannableString(pointStr);
            // The span runs from the last space to the end, so only the label, with that space, is
            // colored. If the label itself holds a space, only its last word is colored.
            spanStr.setSpan(
                    new ForegroundColorSpan(color),
                    pointStr.lastIndexOf(" "),
                    pointStr.length(), 0);
            holder.point.setText(spanStr);
            holder.nick.setText(data.nick);
            holder.adTitle.setText(data.latestHistory.adTitle);
            holder.date.setText(date);

            return convertView;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The activity is cast to BaseActivity here, so the call throws ClassCastException if the
     * adapter was built with any other activity.
     */
    public void showProgressDialog() {
        ((BaseActivity)mActivity).showProgressDialog();
    }

    public void hideProgressDialog() {
        ((BaseActivity)mActivity).hideProgressDialog();
    }


    /**
     * list viewholder
     *
     */
    public static final class ViewHolder {
        /**
         * Rank rows fill point, nick and rank; realtime rows fill point, nick, adTitle and date.
         */
        public TextView point;
        public TextView rank;
        public TextView nick;
        public TextView adTitle;
        public TextView date;
    }
}
