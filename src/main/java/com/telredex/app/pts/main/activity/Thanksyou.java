package com.telredex.app.pts.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.telredex.app.pts.a.R;

/**
 * Shows a five-column grid of supporter names over a looping Lottie animation. Tapping a name
 * shows a toast.
 */
public class Thanksyou extends AppCompatActivity {
   /**
    * The 30 names in 5 columns give 6 rows. getCount follows the array length, so adding names
    * needs no other change.
    */
   private String[] name = {"Supporter01", "Supporter02", "Supporter03", "Supporter04", "Supporter05", "Supporter06", "Supporter07", "Supporter08", "Supporter09", "Supporter10",
         "Supporter11","Supporter12", "Supporter13", "Supporter14", "Supporter15", "Supporter16", "Supporter17", "Supporter18", "Supporter19", "Supporter20",
         "Supporter21", "Supporter22", "Supporter23", "Supporter24", "Supporter25", "Supporter26", "Supporter27", "Supporter28","Supporter29","Supporter30"};
   GridView gridView;
   LottieAnimationView animationView;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_thanksyou);

      gridView = (GridView) findViewById(R.id.grid_view);
      animationView = (LottieAnimationView) findViewById(com.ogq.phonethemeshop.R.id.animation_view);
      // Image assets referenced by thanksto.json are loaded from this folder.
      animationView.setImageAssetsFolder("images/");
      animationView.setAnimation("thanksto.json");
      animationView.loop(true);
      animationView.playAnimation();
      gridView.setNumColumns(5);
      gridView.setAdapter(new Sqaure_Adapter());
      gridView.deferNotifyDataSetChanged();
   }

   public class Sqaure_Adapter extends BaseAdapter {
      private LayoutInflater mInflater;
      /**
       * Shared across calls, this holder is only valid within a single getView call.
       */
      private ViewHolder viewHolder;

      public Sqaure_Adapter() {
         super();
         mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      }

      @Override
      public int getCount() {
         return name.length;
      }

      @Override
      public Object getItem(int position) {
         // Nothing reads items or ids here, so every cell returns null and id 0.
         return null;
      }

      @Override
      public long getItemId(int position) {
         return 0;
      }

      @Override
      public View getView(final int position, View convertView, ViewGroup parent) {
         // A new cell is inflated once and its holder is stored in the tag. Recycled cells reuse
         // the holder.
         if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_thank, null);
            convertView.setTag(viewHolder);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
         } else {
            viewHolder = (ViewHolder) convertView.getTag();
         }

         viewHolder.name.setText(name[position]);

         // The listener is replaced on every bind so a recycled cell toasts the name at its
         // current position.
         viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
               public void onClick(View v) {
               // The name is followed by a Korean thank-you suffix.
               Toast.makeText(Thanksyou.this, name[position]+"님 감사합니다!", Toast.LENGTH_LONG).show();
            }
         });
         return convertView;
      }

      private class ViewHolder {
         public TextView name;
      }
   }

}
