/*
 * Binds one review form per item: a title or rating row depending on mode, a star rating, a text
 * field, and a four-column photo grid run by a nested AppraiseAdapter. Star and text edits are
 * written straight back into the matching MyAppraiseModel in getData(), so the host can read the
 * finished reviews from the adapter's data. Photo taps in the grid are passed to
 * OnPhotoClickListener with the review position and the photo position.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.view.Star;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class AppraiseMAdapter extends BaseQuickAdapter<MyAppraiseModel, BaseViewHolder> {

    private Context context;
    private int imageWidth;
    private int imageMargin;
    /**
     * With mode 1 the rating card and rank text are hidden, and the title and saved content are
     * shown. Any other value shows the rating widgets and hides the title.
     */
    private int mode;


    public AppraiseMAdapter(int layoutResId, @Nullable List<MyAppraiseModel> data, Context context, int imageWidth,
                            int imageMargin, int mode) {
        super(layoutResId, data);
        this.context = context;
        this.imageWidth = imageWidth;
        this.imageMargin = imageMargin;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAppraiseModel item) {
        // Captured by every callback below as the index of the model they update in getData().
        int position = helper.getAdapterPosition();
        EditText editText=helper.getView(R.id.et_appraise);//评价内容
        // A recycled EditText still carries the watcher of its previous item. Removing that
        // watcher before the text is set keeps the new text out of the old model and stops
        // watchers from piling up across binds.
        if (editText.getTag(R.id.et_appraise) instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.et_appraise));
        }
        if (mode == 1) {
            helper.setGone(R.id.cv, false);
            helper.setGone(R.id.tv_rank, false);
            helper.setGone(R.id.tv_title, true);

            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.et_appraise, item.getContent_goods());
        } else {
            helper.setGone(R.id.cv, true);
            helper.setGone(R.id.tv_rank, true);
            helper.setGone(R.id.tv_title, false);
        }
        ImageLoader2.loadSizedImage(context, ((NiceImageView) helper.getView(R.id.image)),
                "https://img.example/", item.getImgPic(), ImageLoader2.SIZE_100);
        Star star= helper.getView(R.id.star);//星星，等级
        // Restores the saved star count before the change listener is attached.
        star.setMark(item.getRank_star());
        helper.setText(R.id.tv_rank, item.getRank_str());
        star.setStarChangeLister(new Star.OnStarChangeListener() {//星星，等级事件
            @Override
            public void onStarChange(Float mark) {
                // The mark is rounded to the nearest int. For example, 3.6 becomes 4, which
                // rankText maps to the "good" label; the label and the number are both stored on
                // the model and the label is shown.
                int s=Math.round(mark);
                String status=rankText(s);
                getData().get(position).setRank_str(status);
                getData().get(position).setRank_star(s);
                helper.setText(R.id.tv_rank, status);
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Every edit copies the whole current text into the model's content.
                 getData().get(position).setContent_goods(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // Stored under the et_appraise tag key so the next bind of this view can find the watcher
        // and remove it.
        editText.setTag(R.id.et_appraise, watcher);

        RecyclerView rv = helper.getView(R.id.recyclerView);
        // The nested grid is set up again on each bind, with change animations and nested
        // scrolling turned off.
        rv.setHasFixedSize(true);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        // The photo list is read from the model at the captured position and handed to a new
        // AppraiseAdapter.
        List<MyAppraiseModel.Base64strModel> base64strs = getData().get(position).getPhoto();
        BaseQuickAdapter adapter = new AppraiseAdapter(R.layout.item_add_my_appraise, base64strs, context, imageWidth, imageMargin);
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position2) {
                switch (view.getId()) {
                    case R.id.image:
                          if (listener != null)
                              listener.onPhotoClick(position, position2);
                        break;
                }
            }
        });
    }

    /**
     * Maps a rounded star count to a label. 0 gives an empty string, and 1 to 5 go from very poor
     * to very good. Counts above 5 keep the empty default, and negative counts fall into the first
     * branch.
     */
    private String rankText(int rank){
        String text= "";
        if(rank==0){
            text="";
        }else if(rank<=1){
            text="非常差";
        }else if(rank<=2) {
            text="差";
        }else if(rank<=3) {
            text="一般";
        }else if(rank<=4) {
            text="好";
        }else if(rank<=5) {
            text="非常好";
        }
        return text;
    }

    /**
     * Receives the review index first and the photo index second.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(int postion, int positon2);
    }

    /**
     * Photo taps are dropped while this is null.
     */
    public OnPhotoClickListener listener;

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }
}
