/*
 * Binds top-list entries into bubbles whose background colour comes from the entry's bgcolor text
 * and whose picture comes from its product, if any. Each row view keeps its looping translationY
 * animator in its tag under cl_item, and the layout position that animator was started for under
 * tv_name. convert compares the stored position with the current one to decide whether to start a
 * new animator. startAnimation cancels any animator already on the view, and one shared attach
 * listener restarts the stored animator on reattach and cancels it on detach.
 */
package com.lorvenor.chapifa.common.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;
import java.util.Random;

/**
 * Floating tag bubbles: even and odd rows differ in size and float in opposite phase. Each row's
 * float animation starts with a random delay and runs while its view is attached.
 */
public class ThematicTagAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {
    /**
     * One generator shared by all binds, used only for start delays.
     */
    private Random random = new Random();
    private final Context context;
    /**
     * Together with minDelay, bounds the start delay computed in convert to 500 through 1000 ms.
     */
    private int maxDelay = 1000;
    private int minDelay = 500;
    /**
     * Keyed by layout position, and startAnimation puts true for each position it animates.
     * Nothing in this class removes an entry.
     */
    private HashMap<Integer, Boolean> animatedPositions = new HashMap<>();
    /**
     * Shared by every row view. Attaching starts the stored animator unless it is already started.
     * Detaching cancels it, and because a cancelled animator no longer counts as started, the next
     * attach runs it again with its start delay.
     */
    private final View.OnAttachStateChangeListener animationAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            Object anim = v.getTag(R.id.cl_item);
            if (anim instanceof ObjectAnimator && !((ObjectAnimator) anim).isStarted()) {
                ((ObjectAnimator) anim).start();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Object anim = v.getTag(R.id.cl_item);
            if (anim instanceof ObjectAnimator) {
                ((ObjectAnimator) anim).cancel();
            }
        }
    };


    public ThematicTagAdapter(Context context) {
        super(R.layout.item_thematic_tag, null);
        this.context = context;
    }

    /**
     * 启动动画的方法
     *
     * @param position           项的位置
     * @param view               要执行动画的View
     * @param delay              延迟启动的毫秒数
     * @param translationYValues translationY属性依次经过的值
     */
    private void startAnimation(int position, View view, int delay, float... translationYValues) {
        // An animator left on a recycled view is cancelled first, so two animators never drive the
        // same translationY.
        Object oldAnim = view.getTag(R.id.cl_item);
        if (oldAnim instanceof ObjectAnimator) {
            ((ObjectAnimator) oldAnim).cancel();
        }
        // 创建一个 ObjectAnimator 对象，该对象用于对 view 的 translationY 属性执行动画
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY", translationYValues);

        // 设置动画执行时间，此处设为3秒
        anim1.setDuration(3000);

        // 设置动画开始前的延迟时间，此处使用传入的 delay 参数
        anim1.setStartDelay(delay);

        // 设置动画执行次数，此处设为无限循环
        anim1.setRepeatCount(ObjectAnimator.INFINITE);

        // 启动动画
        anim1.start();
        // Stored on the view so the attach listener and the next call here can find it.
        view.setTag(R.id.cl_item, anim1);
        // Records the position this animator belongs to; convert reads it back to spot a view
        // rebound to another position.
        view.setTag(R.id.tv_name, position);
        // Removing before adding keeps a single copy of the shared listener on the view however
        // often it is rebound.
        view.removeOnAttachStateChangeListener(animationAttachListener);
        view.addOnAttachStateChangeListener(animationAttachListener);

        // 将当前项位置的动画启动状态设置为 true，便于后续管理
        animatedPositions.put(position, true);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThematicHomeBean.TopListBean item) {
        String colTitle = item.getColTitle();
        String bgcolor = item.getBgcolor();
        ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = item.getProduct();

        // Stays empty when the entry has no product, and the empty value is still passed to
        // UrlUtils.toImageUrl.
        String picUrl = "";
        if (product != null) {
            picUrl = product.getPicurl();
        }

        int randomNumber = random.nextInt(maxDelay);
        // Maps the random value into 500..1000 ms: nextInt(1000) gives 0..999, modulo 501 gives
        // 0..500, and 500 is added. For example, 700 gives 199 + 500 = 699 ms, and 999 gives 498 +
        // 500 = 998 ms.
        int delay = randomNumber % (maxDelay - minDelay + 1) + minDelay;

        int layoutPosition = holder.getLayoutPosition();

        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.cl_item);
        // Color.parseColor throws on text it cannot parse. The exception is caught and printed,
        // and the card's background is left unchanged.
        if (!TextUtils.isEmpty(bgcolor)) {
            try {
                qmuiLinearLayout.setBackgroundColor(Color.parseColor(bgcolor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 20), 14, 0.8f);

        ImageView imgPic = holder.getView(R.id.img_pic);
        ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
        TextView tvName = holder.getView(R.id.tv_name);

        // 使用 getLayoutPosition() 方法获取项的布局位置
        // 这个方法返回的是当前项在布局中的位置，而 getAdapterPosition() 方法返回的是当前项在数据集中的位置
        if (layoutPosition % 2 == 0) {
            // Even rows use a 94 × 80 dp picture and 13 sp name text.
            layoutParams.width = QMUIDisplayHelper.dp2px(context, 94);
            layoutParams.height = QMUIDisplayHelper.dp2px(context, 80);
            tvName.setTextSize(13);
            // The map is read only when the view's stored position equals this one. A recycled
            // view last animated at position 2 and now bound to 5 gets null, and so a new
            // animator.
            Boolean isAnimated = Integer.valueOf(layoutPosition).equals(holder.itemView.getTag(R.id.tv_name))
                    ? animatedPositions.get(layoutPosition) : null;
            // 如果动画未启动，则启动动画并设置动画启动状态为 true
            if (isAnimated == null) {
                // Even rows float 4 → -4 → 4 dp-less pixels of translationY.
                startAnimation(layoutPosition, holder.itemView, delay, 4F, -4F, 4F);
            } else {
                // 如果动画已经启动，则保持动画状态
                if (!isAnimated) {
                    startAnimation(layoutPosition, holder.itemView, delay, 4F, -4F, 4F);
                }
            }
        } else {
            // Odd rows use a 71 × 56 dp picture and 10 sp text.
            layoutParams.width = QMUIDisplayHelper.dp2px(context, 71);
            layoutParams.height = QMUIDisplayHelper.dp2px(context, 56);
            tvName.setTextSize(10);
            Boolean isAnimated = Integer.valueOf(layoutPosition).equals(holder.itemView.getTag(R.id.tv_name))
                    ? animatedPositions.get(layoutPosition) : null;
            // 如果动画未启动，则启动动画并设置动画启动状态为 true
            if (isAnimated == null) {
                // Odd rows start at -4, the reverse of even rows, so neighbours move in
                // counter-phase.
                startAnimation(layoutPosition, holder.itemView, delay, -4F, 4F, -4F);
            } else {
                // 如果动画已经启动，则保持动画状态
                if (!isAnimated) {
                    startAnimation(layoutPosition, holder.itemView, delay, -4F, 4F, -4F);
                }
            }
        }

        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picUrl, Constants.IMAGE_200_URL), imgPic);

        // A null or empty title becomes an empty string so the recycled view shows no earlier
        // text.
        tvName.setText(TextUtils.isEmpty(colTitle) ? "" : colTitle);
    }
}
