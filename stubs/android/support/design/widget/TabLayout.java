/*
 * Stand-in for android.support.design.widget.TabLayout (the design support library is served by
 * no registry), written for this project on framework widgets: a scrollable strip of tab views,
 * with only the members the app uses.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs. The first tab added is selected; tapping a tab selects it and tells the
 * listener. The selected tab gets a tinted background, an underline and dark text, the others
 * grey text; icons and views inside see the selected state, so state-list drawables switch.
 */
public class TabLayout extends HorizontalScrollView {

    public static final int GRAVITY_FILL = 0;

    private static final int SELECTED_TEXT_COLOR = Color.rgb(33, 33, 33);
    private static final int UNSELECTED_TEXT_COLOR = Color.rgb(117, 117, 117);

    /**
     * Told when a tab becomes selected, stops being selected, or is tapped while selected.
     */
    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<Tab>();
    private final int mAccentColor;
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private int mGravity = GRAVITY_FILL;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, no tab attributes are read from the layout: text colours are fixed and
     * the underline uses the theme's colorAccent.
     */
    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mAccentColor = resolveAccentColor(context);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        applyGravity();
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /**
     * Appends the tab; the first tab of an empty layout becomes the selected one.
     */
    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, createTabLayoutParams());
        if (mSelectedTab == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mSelectedTab = null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * GRAVITY_FILL shares the width between the tabs; other values keep them at their own width.
     */
    public void setTabGravity(int gravity) {
        mGravity = gravity;
        applyGravity();
    }

    private void selectTab(Tab tab) {
        if (tab == mSelectedTab) {
            if (mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = mSelectedTab;
        mSelectedTab = tab;
        if (previous != null) {
            previous.mView.setSelected(false);
        }
        tab.mView.setSelected(true);
        scrollToTab(tab);
        if (mListener != null) {
            if (previous != null) {
                mListener.onTabUnselected(previous);
            }
            mListener.onTabSelected(tab);
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View view = tab.mView;
                smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
            }
        });
    }

    private void applyGravity() {
        setFillViewport(mGravity == GRAVITY_FILL);
        mStrip.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(createTabLayoutParams());
        }
    }

    private LinearLayout.LayoutParams createTabLayoutParams() {
        if (mGravity == GRAVITY_FILL) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.rgb(0, 150, 136);
    }

    /**
     * One tab: its text or icon, and its position in the layout.
     */
    public static class Tab {

        private final TabLayout mParent;
        private final TabView mView;
        private CharSequence mText;
        private int mIconResId;
        private int mPosition = -1;

        private Tab(TabLayout parent) {
            mParent = parent;
            mView = parent.new TabView(this);
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mView.update();
            return this;
        }

        public Tab setIcon(int resId) {
            mIconResId = resId;
            mView.update();
            return this;
        }

        /**
         * Position in the layout, or -1 while the tab is not added.
         */
        public int getPosition() {
            return mPosition;
        }

        /**
         * Private here, while the library's Tab.select() is public; a tab that is not added is
         * ignored.
         */
        private void select() {
            if (mPosition >= 0) {
                mParent.selectTab(this);
            }
        }
    }

    /**
     * The view of one tab: icon above text, with the selected underline.
     */
    private class TabView extends LinearLayout {

        private final Tab mTab;
        private final ImageView mIconView;
        private final TextView mTextView;
        private final Paint mIndicatorPaint = new Paint();

        TabView(Tab tab) {
            super(TabLayout.this.getContext());
            mTab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setMinimumHeight(dp(48));
            setPadding(dp(12), dp(6), dp(12), dp(6));
            setWillNotDraw(false);
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTab.select();
                }
            });
            mIconView = new ImageView(getContext());
            mTextView = new TextView(getContext());
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setMaxLines(2);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            mTextView.setTextColor(new ColorStateList(
                    new int[][] {new int[] {android.R.attr.state_selected}, new int[0]},
                    new int[] {SELECTED_TEXT_COLOR, UNSELECTED_TEXT_COLOR}));
            mIndicatorPaint.setColor(mAccentColor);
        }

        /**
         * Rebuilds the content from the tab and passes the selected state on to it.
         */
        void update() {
            removeAllViews();
            if (mTab.mIconResId != 0) {
                mIconView.setImageResource(mTab.mIconResId);
                addView(mIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            if (mTab.mText != null) {
                mTextView.setText(mTab.mText);
                addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            dispatchSetSelected(isSelected());
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            mTextView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            setBackground(selected ? new ColorDrawable(Color.argb(40, Color.red(mAccentColor),
                    Color.green(mAccentColor), Color.blue(mAccentColor))) : null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected()) {
                canvas.drawRect(0, getHeight() - dp(3), getWidth(), getHeight(), mIndicatorPaint);
            }
        }
    }
}
