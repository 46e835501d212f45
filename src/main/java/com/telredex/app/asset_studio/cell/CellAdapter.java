/*
 * A RecyclerView adapter over a list of CellObject entries, each holding a view-type number and an
 * optional JsonObject, shared by several screens through overridable hooks. onCreateViewHolder
 * picks a holder class by type number. Each holder reports clicks through an InnerListener, and
 * the adapter forwards the one relevant callback to a public hook such as onBoneClick or
 * onWorkClick. onBindViewHolder calls onLoadData when the last position is bound, which subclasses
 * use for paging, then lets the holder fill its views from the JSON. The list changes only through
 * clear and add, neither of which notifies, so callers must call notifyDataSetChanged themselves.
 */
package com.telredex.app.asset_studio.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telredex.app.asset_studio.ALog;
import com.telredex.app.asset_studio.Common;
import com.telredex.app.pts.a.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class CellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Type numbers stored in each CellObject and returned by getItemViewType. onCreateViewHolder
     * has holders for 1, 2, 4, 5 and 6, while CELL_GROUP (3) falls through to EmptyHolder.
     */
    public static int CELL_BONE_HEADER = 1;
    public static int CELL_BONE = 2;
    public static int CELL_GROUP = 3;
    public static int CELL_WORK = 4;
    public static int CELL_GROUP_LIST = 5;
    public static int CELL_STICKER_GRID = 6;

    /**
     * Context handed to every holder's onBind, used for Glide loads and string resources.
     */
    private Context mContext;
    /**
     * Backing list; an index into it is the adapter position.
     */
    private List<CellObject> mData;

    /*
     * constructor
     */
    public CellAdapter(Context context)
    {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Neither clear nor add notifies observers. Callers batch their changes and then call
     * notifyDataSetChanged, as BoneActivity does.
     */
    public void clear()
    {
        mData.clear();
    }

    public void add(CellObject object)
    {
        mData.add(object);
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, as List.get does.
     */
    public CellObject get(int position)
    {
        return mData.get(position);
    }

    /*
     * onCreateViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        ALog.i("onCreateViewHolder");
        // The header holder gets a listener whose methods all do nothing, and its constructor sets
        // no click listener, so taps on the header have no effect.
        if (type == CELL_BONE_HEADER)
        {
            return new BoneHeaderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(BoneHeaderHolder.LAYOUT, viewGroup, false), new InnerListener() {
                @Override
                public void onBoneCellClick(int position) {}

                @Override
                public void onGroupSimpleCellClick(int position) {}

                @Override
                public void onGroupCellClick(int position) {}

                @Override
                public void onWorkCellClick(int position) {}

                @Override
                public void onStickerGridCellClick(int position) {}
            });
        }
        if (type == CELL_BONE)
        {
            return new BoneHolder(LayoutInflater.from(viewGroup.getContext()).inflate(BoneHolder.LAYOUT, viewGroup, false), new InnerListener()
            {
                @Override
                public void onBoneCellClick(int position)
                {
                    // getAdapterPosition gives NO_POSITION when the holder is no longer tied to a
                    // position, such as after a data change before the next layout. The click is
                    // dropped instead of reaching a bad index.
                    if (position == RecyclerView.NO_POSITION) return;
                    onBoneClick(position);
                }

                @Override
                public void onGroupSimpleCellClick(int position) {}

                @Override
                public void onGroupCellClick(int position) {}

                @Override
                public void onWorkCellClick(int position) {}

                @Override
                public void onStickerGridCellClick(int position) {}
            });
        }
        if (type == CELL_WORK)
        {
            return new WorkHolder(LayoutInflater.from(viewGroup.getContext()).inflate(WorkHolder.LAYOUT, viewGroup, false), new InnerListener()
            {
                @Override
                public void onWorkCellClick(int position)
                {
                    // Work clicks pass the raw position, while group-list and sticker-grid clicks
                    // pass the CellObject at that position.
                    onWorkClick(position);
                }

                @Override
                public void onBoneCellClick(int position) {}

                @Override
                public void onGroupSimpleCellClick(int position) {}

                @Override
                public void onGroupCellClick(int position) {}

                @Override
                public void onStickerGridCellClick(int position) {}
            });
        }
        if (type == CELL_GROUP_LIST)
        {
            return new GroupSimpleHolder(LayoutInflater.from(viewGroup.getContext()).inflate(GroupSimpleHolder.LAYOUT, viewGroup, false), new InnerListener()
            {
                @Override
                public void onGroupSimpleCellClick(int position)
                {
                    if (position == RecyclerView.NO_POSITION) return;
                    // Looks up the CellObject so the hook receives the data rather than an index.
                    onGroupSimpleClick(mData.get(position));
                }

                @Override
                public void onBoneCellClick(int position) {}

                @Override
                public void onGroupCellClick(int position) {}

                @Override
                public void onWorkCellClick(int position) {}

                @Override
                public void onStickerGridCellClick(int position) {}
            });
        }

        if (type == CELL_STICKER_GRID)
        {
            return new StickerGridHolder(LayoutInflater.from(viewGroup.getContext()).inflate(StickerGridHolder.LAYOUT, viewGroup, false), new InnerListener()
            {
                @Override
                public void onStickerGridCellClick(int position)
                {
                    if (position == RecyclerView.NO_POSITION) return;
                    onStickerGridClick(mData.get(position));
                }

                @Override
                public void onBoneCellClick(int position) {}

                @Override
                public void onGroupSimpleCellClick(int position) {}

                @Override
                public void onGroupCellClick(int position) {}

                @Override
                public void onWorkCellClick(int position) {}
            });
        }

        // Any type without a branch, including CELL_GROUP, gets an EmptyHolder, which
        // onBindViewHolder leaves unbound.
        return new EmptyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(EmptyHolder.LAYOUT, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ALog.i("onBindViewHolder");
        ALog.i("position: " + position + ", mData.size() : " + mData.size());
        // This is the paging trigger. With a header and 20 blank cells, mData has 21 entries, so
        // binding position 20 calls onLoadData. It fires again on every rebind of the last
        // position, so overriding code has to ignore repeats itself.
        if (position == mData.size() - 1) onLoadData();
        CellObject data = mData.get(position);
        // Each holder class is matched by instanceof and given the cell's JSON, which may be null.
        // EmptyHolder matches none of these checks.
        if (holder instanceof BoneHeaderHolder) ((BoneHeaderHolder) holder).onBind(mContext, data.getJsonObject());
        if (holder instanceof BoneHolder) ((BoneHolder) holder).onBind(mContext, data.getJsonObject());
        if (holder instanceof WorkHolder) ((WorkHolder) holder).onBind(mContext, data.getJsonObject());
        if (holder instanceof GroupSimpleHolder) ((GroupSimpleHolder) holder).onBind(mContext, data.getJsonObject());
        if (holder instanceof StickerGridHolder) ((StickerGridHolder) holder).onBind(mContext, data.getJsonObject());
    }

    @Override
    public int getItemCount()
    {
        ALog.i("getItemCount");
        return mData.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        ALog.i("getItemViewType");
        // The type comes from the CellObject and must be one of the numbers handled in
        // onCreateViewHolder to get a real holder.
        return mData.get(position).getType();
    }

    /**
     * These hooks do nothing by default. An anonymous subclass overrides the ones its screen uses,
     * such as onLoadData and onBoneClick in BoneActivity.
     */
    public void onLoadData()
    {
    }

    public void onBoneClick(int position)
    {
    }

    public void onWorkClick(int position)
    {
    }

    public void onGroupSimpleClick(CellObject data)
    {
    }

    public void onStickerGridClick(CellObject data)
    {
    }

    public void onGroupClick(CellObject data)
    {
    }

    /*
     * view holders
     */
    static class EmptyHolder extends RecyclerView.ViewHolder
    {
        public static int LAYOUT = R.layout.cell_empty;

        public EmptyHolder(View view)
        {
            super(view);
        }
    }

    /**
     * Each holder calls just one of these methods. The anonymous implementations in
     * onCreateViewHolder forward that one to the matching hook and leave the rest empty.
     */
    private interface InnerListener
    {
        void onBoneCellClick(int position);

        void onGroupCellClick(int position);

        void onGroupSimpleCellClick(int position);

        void onWorkCellClick(int position);

        void onStickerGridCellClick(int position);
    }

    static class BoneHeaderHolder extends RecyclerView.ViewHolder
    {

        static int LAYOUT = R.layout.cell_bone_header;

        /**
         * The listener is accepted so all holder constructors share one shape, but it is not used
         * here.
         */
        public BoneHeaderHolder(View view, final InnerListener l)
        {
            super(view);

        }

        /**
         * Binding does nothing; the header shows only what its inflated layout contains.
         */
        public void onBind(Context context, JsonObject jObj)
        {



        }

    }

    static class BoneHolder extends RecyclerView.ViewHolder
    {

        static int LAYOUT = R.layout.cell_bone;

        ImageView mImgThumb;

        public BoneHolder(View view, final InnerListener l)
        {
            super(view);

            mImgThumb = (ImageView) view.findViewById(R.id.img_cell_bone_thumb);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ALog.i("onClick");
                    // The position is read at click time rather than captured in onBind, so it
                    // follows moves in the list since the last bind.
                    l.onBoneCellClick(getAdapterPosition());
                }
            });
        }

        public void onBind(Context context, JsonObject jObj)
        {
            // A cell with no JSON is shown blank. Clearing the image stops a recycled view from
            // still showing the previous thumbnail.
            if (jObj == null)
            {
                mImgThumb.setImageResource(android.R.color.transparent);
                return;
            }
            // A non-null payload needs a thumbnail key, because Gson's get returns null for a
            // missing key and getAsString would then throw.
            String thumbnail = jObj.get("thumbnail").getAsString();
            try
            {
                // Exceptions from starting the Glide load are swallowed, which leaves the view as
                // it was.
                Glide.with(context).load(thumbnail).into(mImgThumb);
            }catch (Exception e){

            }



        }

    }

    static class WorkHolder extends RecyclerView.ViewHolder
    {
        static int LAYOUT = R.layout.cell_work;

        private TextView mTxtSalesAtNaverId;
        private TextView mTxtTitle;
        private TextView mTxtSalePrice;
        private TextView mTxtRefundPrice;
        private TextView mTxtTotal;
        private ImageView mImgContent;

        public WorkHolder(View view, final InnerListener l)
        {
            super(view);

            mTxtSalesAtNaverId = (TextView) view.findViewById(R.id.txt_cell_work_salesAt_naverid);
            mTxtTitle = (TextView) view.findViewById(R.id.txt_cell_work_title);
            mTxtSalePrice = (TextView) view.findViewById(R.id.txt_cell_work_salePrice);
            mTxtRefundPrice = (TextView) view.findViewById(R.id.txt_cell_work_refundPrice);
            mTxtTotal = (TextView) view.findViewById(R.id.txt_cell_work_total);
            mImgContent = (ImageView) view.findViewById(R.id.img_cell_work_contentUrl);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ALog.i("onClick");
                    l.onWorkCellClick(getAdapterPosition());
                }
            });
        }

        public void onBind(Context context, JsonObject jObj)
        {
            if (jObj == null) return;
            ALog.i("jObj: " + jObj.toString());

            String naverID = jObj.get("naverId").getAsString();
            // salesAt is read as seconds and multiplied by 1000 because Date takes milliseconds,
            // so 1000 seconds becomes 1,000,000 ms.
            Date saleAtDate = new Date(jObj.get("salesAt").getAsLong() * 1000);
            // The pattern gives a four-digit year, a two-digit month and a two-digit day separated
            // by dots, using the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String saleAt = sdf.format(saleAtDate);
            ALog.i("saleAt: " + saleAt);
            // Shown as the formatted date followed by the id in parentheses.
            mTxtSalesAtNaverId.setText(saleAt + " (" + naverID + ")");

            // The title, like the type and content URL below, is read from the nested artwork
            // object.
            String title = jObj.get("artwork").getAsJsonObject().get("title").getAsString();
            // Only the &amp; entity is unescaped; other HTML entities in the title are shown as
            // they are.
            title = title.replaceAll("&amp;", "&");
            mTxtTitle.setText(title);

            // Amounts are shown as the server's strings with the currency string resource
            // appended, with no number formatting.
            mTxtSalePrice.setText(jObj.get("salePrice").getAsString() + context.getString(R.string.currency_krw));
            mTxtRefundPrice.setText(jObj.get("refundPrice").getAsString() + context.getString(R.string.currency_krw));
            mTxtTotal.setText(jObj.get("total").getAsString() + context.getString(R.string.currency_krw));

            ALog.i("contentURL: " + jObj.get("artwork").getAsJsonObject().get("contentUrl").getAsString());
            String artworkType = jObj.get("artwork").getAsJsonObject().get("artworkType").getAsString();
            // artworkType and contentUrl are combined by a Common helper into the address that
            // Glide loads.
            String contentURL = jObj.get("artwork").getAsJsonObject().get("contentUrl").getAsString();

            try
            {
                Glide.with(context).load(Common.OGQSalesListImageUrl(artworkType, contentURL)).into(mImgContent);
            } catch (Exception e)
            {
            }
        }
    }

    static class GroupSimpleHolder extends RecyclerView.ViewHolder
    {

        static int LAYOUT = R.layout.cell_group_simple;

        private TextView mTxtName;
        private ImageView mImgThumb;

        public GroupSimpleHolder(View view, final InnerListener l)
        {
            super(view);

            mTxtName = (TextView) view.findViewById(R.id.txt_cell_group_simple_name);
            mImgThumb = (ImageView) view.findViewById(R.id.img_cell_group_simple_thumb);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ALog.i("onClick");
                    l.onGroupSimpleCellClick(getAdapterPosition());
                }
            });
        }

        public void onBind(Context context, JsonObject jObj)
        {
            // Without data, the name and image keep whatever they showed before.
            if (jObj == null)
            {
                return;
            }

            String title = jObj.get("title").getAsString();
            mTxtName.setText(title);

            String thumbnail = jObj.get("thumbnail").getAsString();
            try
            {
                // The img_default drawable is shown while the thumbnail loads.
                Glide.with(context).load(thumbnail).apply(new RequestOptions().placeholder(R.drawable.img_default)).into(mImgThumb);
            } catch (Exception e)
            {
            }



        }

    }

    static class StickerGridHolder extends RecyclerView.ViewHolder
    {
        static int LAYOUT = R.layout.cell_sticker_grid;

        private ImageView mImgThumb;

        public StickerGridHolder(View view, final InnerListener l)
        {
            super(view);
            mImgThumb = (ImageView) view.findViewById(R.id.img_cell_sticker_grid_thumb);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ALog.i("onClick");
                    l.onStickerGridCellClick(getAdapterPosition());
                }
            });
        }

        public void onBind(Context context, JsonObject jObj)
        {
            if (jObj == null)
            {
                return;
            }

            // A single image key wins over an images array. With only images present, just the
            // first entry is loaded; an empty array, or neither key, leaves the view unchanged.
            if (jObj.has("image"))
            {
                String imageUrl = jObj.get("image").getAsString();
                try
                {
                    Glide.with(context).load(imageUrl).into(mImgThumb);
                } catch (Exception e)
                {
                }
            } else if (jObj.has("images"))
            {
                JsonArray imageArr = jObj.get("images").getAsJsonArray();
                if (imageArr.size() > 0)
                {
                    try
                    {
                        Glide.with(context).load(imageArr.get(0).getAsString()).into(mImgThumb);
                    } catch (Exception e)
                    {
                    }
                }
            }
        }

    }

}
