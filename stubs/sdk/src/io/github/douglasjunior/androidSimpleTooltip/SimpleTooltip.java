// Stand-in for the androidSimpleTooltip library: shows its text in a PopupWindow beside its anchor
// (above, below, before or after it, by gravity), dismissed by a touch.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
  private final Context context;
  private final View anchorView;
  private final CharSequence text;
  private final int gravity;
  private final boolean animated;
  private final boolean transparentOverlay;

  private SimpleTooltip(Builder builder) {
    context = builder.context;
    anchorView = builder.anchorView;
    text = builder.text;
    gravity = builder.gravity;
    animated = builder.animated;
    transparentOverlay = builder.transparentOverlay;
  }

  /** Waits for the anchor to be attached to its window, as a tooltip set up in onCreate would. */
  public void show() {
    anchorView.post(this::showNow);
  }

  private void showNow() {
    float density = context.getResources().getDisplayMetrics().density;
    TextView textView = new TextView(context);
    textView.setText(text);
    textView.setTextColor(Color.WHITE);
    int padding = Math.round(10 * density);
    textView.setPadding(padding, padding, padding, padding);
    GradientDrawable background = new GradientDrawable();
    background.setColor(0xE6333333);
    background.setCornerRadius(6 * density);
    textView.setBackground(background);
    textView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - 2 * padding);

    PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popup.setOutsideTouchable(true);
    popup.setFocusable(true);
    if (!animated) {
      popup.setAnimationStyle(0);
    }
    textView.setOnClickListener(v -> popup.dismiss());

    textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getMaxWidth(), View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int width = textView.getMeasuredWidth();
    int height = textView.getMeasuredHeight();
    int anchorWidth = anchorView.getWidth();
    int anchorHeight = anchorView.getHeight();
    int x;
    int y;
    switch (Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
      case Gravity.LEFT:
        x = -width;
        y = -(anchorHeight + height) / 2;
        break;
      case Gravity.RIGHT:
        x = anchorWidth;
        y = -(anchorHeight + height) / 2;
        break;
      default:
        // TOP puts the text above the anchor, anything else below it; centred on the anchor.
        x = (anchorWidth - width) / 2;
        y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? -(anchorHeight + height) : 0;
        break;
    }
    // At a fixed place beside the anchor: a drop-down would follow the anchor's later layouts, also after its screen has gone.
    int[] at = new int[2];
    anchorView.getLocationInWindow(at);
    popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, at[0] + x, at[1] + anchorHeight + y);

    if (!transparentOverlay) {
      // A dim behind the tooltip stands for the library's dark overlay.
      View container = popup.getContentView().getRootView();
      if (container.getLayoutParams() instanceof WindowManager.LayoutParams) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.4f;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, params);
      }
    }
  }

  public static class Builder {
    private final Context context;
    private View anchorView;
    private CharSequence text;
    private int gravity = Gravity.BOTTOM;
    private boolean animated;
    private boolean transparentOverlay = true;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder anchorView(View anchorView) {
      this.anchorView = anchorView;
      return this;
    }

    public Builder text(CharSequence text) {
      this.text = text;
      return this;
    }

    public Builder gravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder animated(boolean animated) {
      this.animated = animated;
      return this;
    }

    public Builder transparentOverlay(boolean transparentOverlay) {
      this.transparentOverlay = transparentOverlay;
      return this;
    }

    public SimpleTooltip build() {
      return new SimpleTooltip(this);
    }
  }
}
