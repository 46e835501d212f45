/*
 * Paid-charge page that shows in-app items in a single-choice grid. The caller must set both the
 * item adapter and a purchase listener. A tapped item is first recorded in the adapter as its last
 * position, then passed to the listener's onPurchase as a position.
 */
package com.telredex.app.iad.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.telredex.app.iad.adapter.InappItemsAdapter;
import com.telredex.app.pts.a.R;
import com.telredex.app.pts.util.ExpandableHeightGridView;

/**
 * 유료 충전 페이지
 */
public class PaidChargeLayout extends FrameLayout
        implements View.OnClickListener, GridView.OnItemClickListener{

    /** 제품 목록 어댑터 */
    private InappItemsAdapter mAdapter;
    /** 클릭 리스너 */
    private OnChargeItemClickListener mClickListener;

    /** 아이템 */
    private ExpandableHeightGridView mInappItemList;

    public PaidChargeLayout(Context context) {
        this(context, null);
    }

    public PaidChargeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaidChargeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTag(context.getResources().getText(R.string.charge_paid));

        // Inflating with this as the root attaches the layout here, so findViewById on this view
        // finds the grid.
        LayoutInflater.from(context).inflate(R.layout.ad_charge_paid, this);
        mInappItemList = findViewById(R.id.list);
        mInappItemList.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        mInappItemList.setExpanded(true);
        mInappItemList.setOnItemClickListener(this);
        // A ColorDrawable of 0 is fully transparent, so no selector highlight is drawn when an
        // item is pressed.
        mInappItemList.setSelector(new ColorDrawable(0));
    }

    /**
     * 리스너 설정
     * @param l 터치 리스너
     */
    public void setOnChargeItemClickListener(OnChargeItemClickListener l) {
        mClickListener = l;
    }

    /**
     * 제품 목록 설정
     * @param adapter InappItemsAdapter
     */
    public void setAdapter(InappItemsAdapter adapter) {
        // The adapter is kept so onItemClick can update it; if no adapter is set, that update
        // throws and the exception is swallowed.
        mAdapter = adapter;
        mInappItemList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception from updating the adapter is ignored, so the listener below is still
        // called.
        try {
            mAdapter.setLastPosition(position);
        } catch (Exception e) {
            // do nothing
        }

        // The listener is optional; without one, a tap only updates the adapter's last position.
        if (mClickListener != null) {
            mClickListener.onPurchase(position);
        }
    }

    /**
     * 유료 충전 아이템 클릭 리스너
     */
    public interface OnChargeItemClickListener {
        /**
         * 구매 결정 이벤트 처리
         * @param position 구매 상품 인덱스
         */
        void onPurchase(int position);
    }
}
