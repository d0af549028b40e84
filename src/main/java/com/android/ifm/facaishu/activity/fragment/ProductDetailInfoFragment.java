/*
 * Shows one borrow product from a BorrowDetailMainData that must be handed in through setData
 * before the view is first created. onCreateView sets up the shared image loader, then inflates
 * the layout once and caches it, binds the fields and fills them in initData. Later calls reuse
 * that filled view: they detach it from any old parent and rebind it. When the data carries an
 * upload list, its image URLs go into a single-row GridView. The inner adapter loads each
 * thumbnail and, on a tap, opens ShowPhotoActivity with the whole list and the tapped position.
 * Public getters give callers access to the bound views.
 */
package com.android.ifm.facaishu.activity.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.ifm.facaishu.R;
import com.android.ifm.facaishu.activity.ShowPhotoActivity;
import com.android.ifm.facaishu.entity.BorrowDetailMainData;
import com.android.ifm.facaishu.entity.ImageEntity;
import com.android.ifm.facaishu.util.StringUtil;
import com.android.ifm.facaishu.util.TimeUtil;
import com.android.ifm.facaishu.view.waterwave.WaveLoadingView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class ProductDetailInfoFragment extends Fragment {
    private View rootView;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.status_type_name)
    TextView statusTypeName;
    @Bind(R.id.repay_pattern)
    TextView repayPattern;
    @Bind(R.id.progress)
    WaveLoadingView progress;
    @Bind(R.id.borrow_apr)
    TextView borrowApr;
    @Bind(R.id.tender_account_min)
    TextView tenderAccountMin;
    @Bind(R.id.borrow_period_name)
    TextView borrowPeriodName;
    @Bind(R.id.addtime)
    TextView addtime;
    @Bind(R.id.style_title)
    TextView styleTitle;
    @Bind(R.id.raise_term)
    TextView raiseTerm;
    @Bind(R.id.vouch_org)
    TextView vouchOrg;
    @Bind(R.id.borrower_info)
    TextView borrowerInfo;
    @Bind(R.id.image_grid)
    GridView imageGrid;
    @Bind(R.id.image1)
    ImageView image1;
    @Bind(R.id.bottom_product_detail)
    LinearLayout bottomProductDetail;
    @Bind(R.id.text_image)
    TextView textImage;

    /**
     * setData only stores this reference. The fields are filled from it just once, on the first
     * onCreateView.
     */
    private BorrowDetailMainData data;
    /**
     * This holds the process-wide ImageLoader singleton, so the configuration built in
     * onCreateView also applies to any other code that uses the loader.
     */
    ImageLoader mLogoImageLoader;
    private DisplayImageOptions options;
    int mposition;
    /**
     * Image URLs in the same order as the upload list. The adapter's position indexes into this
     * list, and the same list is passed to the photo screen.
     */
    ArrayList<String> arraylist;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // While an image loads, and when it fails, the grzx_fcs drawable is shown in its place.
        // Loaded images are cached both on disk and in memory.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.grzx_fcs)
                .cacheOnDisc().cacheInMemory().showStubImage(R.drawable.grzx_fcs)
                .build();
        // Five worker threads take tasks in LIFO order, so the most recently requested thumbnails
        // load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .defaultDisplayImageOptions(options)
                .threadPriority(2)
                .threadPoolSize(5)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        mLogoImageLoader = ImageLoader.getInstance();
        mLogoImageLoader.init(config);
        // The view is inflated, bound and filled only when nothing is cached yet. A later call
        // skips initData, so data set after the first creation is never shown.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_detail_info, null);
            ButterKnife.bind(this, rootView);
            initData();
        }
        // The cached view can still be attached to the container from the previous time. Adding a
        // view that already has a parent throws, so it is removed from that parent first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onDestroyView unbinds and nulls the fields, so binding again points them back at the
        // cached view on every later creation.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * When true, the first tag background is used whatever the borrow type name is.
     */
    private boolean isBee = false;

    /**
     * setBackground requires API 16, which is why this annotation is here.
     */
    @TargetApi(16)
    private void initData() {
        // With null data the layout keeps its default contents and the image grid is never set up.
        if (data != null) {
            // isBee is checked first, then the three type names below. Any other type name keeps
            // the background defined in the layout.
            if (isBee) {
                type.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag1));
            } else if ("保理".equals(data.getBorrow_type_name())) {
                type.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag2));
            } else if ("票据".equals(data.getBorrow_type_name())) {
                type.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag3));
            } else if ("新手标".equals(data.getBorrow_type_name())) {
                type.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_product_type_tag4));
            }
            type.setText(data.getBorrow_type_name());
            tvName.setText(data.getName());
            account.setText(data.getAccount());
            // Each amount is formatted to two decimals in the default locale; for example, 1234.5
            // becomes 1234.50.
            statusTypeName.setText(String.format("%.2f", Double.valueOf(data.getBorrow_account_wait())));
            repayPattern.setText(data.getStyle_title());
            borrowApr.setText(String.format("%.2f", Double.valueOf(data.getBorrow_apr())));
            tenderAccountMin.setText(String.format("%.2f", Double.valueOf(data.getTender_account_min())));
            progress.setProgressValue(data.getBorrow_account_scale());
            addtime.setText(TimeUtil.getTimeFormMillis(data.getAddtime()));
            borrowPeriodName.setText(StringUtil.getNotNullString(data.getBorrow_period_name(), ""));
            styleTitle.setText(StringUtil.getNotNullString(data.getStyle_title(), ""));
            // %s writes "null" when the valid time is null, so the text would then read "null 天".
            raiseTerm.setText(String.format("%s 天", data.getBorrow_valid_time()));
            vouchOrg.setText(StringUtil.getNotNullString(data.getVouch_org(), ""));
            // The borrow contents are HTML and are rendered here as styled text, not shown as raw
            // markup.
            borrowerInfo.setText(Html.fromHtml(StringUtil.getNotNullString(data.getBorrow_contents(), "")));
            // When an upload object exists but its list is null, the URL list stays empty and the
            // grid gets no items. When the object is absent, the bottom image section and its
            // label are hidden.
            if (data.getUpfiles_pic() != null) {
                arraylist = new ArrayList<>();
                if (data.getUpfiles_pic().getList() != null) {
                    for (int i = 0; i < data.getUpfiles_pic().getList().size(); i++) {
                        // Each entry is cast to ImageEntity, so an entry of another type throws
                        // ClassCastException here.
                        String url = ((ImageEntity) data.getUpfiles_pic().getList().get(i)).getUrl();
                        arraylist.add(url);
                    }
                }
                setGridView();
            } else {
                bottomProductDetail.setVisibility(View.GONE);
                textImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * These getters return the bound views. They return null before the first onCreateView and
     * after onDestroyView until the view is created again.
     */
    public TextView getmBorrowPeriodNameTextView() {
        return borrowPeriodName;
    }

    public TextView getmStyleTitleTextView() {
        return styleTitle;
    }

    public TextView getmBorrowerInfoTextView() {
        return borrowerInfo;
    }

    public TextView getmAddtimeTextView() {
        return addtime;
    }

    public TextView getmVouchOrgTextView() {
        return vouchOrg;
    }


    /**
     * To take effect, this must be called before the fragment's view is first created.
     */
    public void setData(BorrowDetailMainData data) {
        this.data = data;
    }

    public TextView getType() {
        return type;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getAccount() {
        return account;
    }

    public TextView getStatusTypeName() {
        return statusTypeName;
    }

    public TextView getRepayPattern() {
        return repayPattern;
    }

    public WaveLoadingView getProgress() {
        return progress;
    }

    public TextView getBorrowApr() {
        return borrowApr;
    }

    public TextView getTenderAccountMin() {
        return tenderAccountMin;
    }

    /**
     * unbind clears the fields, but rootView stays cached, so the next onCreateView reuses the
     * filled view instead of inflating a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 动态计算GridView的宽度
     */
    private void setGridView() {
        // Each image takes 100 dp plus 4 dp for spacing. For example, three images at density 2.0
        // give a grid width of 3 × 104 × 2 = 624 px and columns of 200 px each.
        int size = arraylist.size();
        int length = 100;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 4) * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout.LayoutParams.FILL_PARENT);
        imageGrid.setLayoutParams(params);
        imageGrid.setColumnWidth(itemWidth);
        imageGrid.setHorizontalSpacing(5); // 间距
        // With NO_STRETCH the columns keep the computed width instead of expanding to fill the
        // grid.
        imageGrid.setStretchMode(GridView.NO_STRETCH);
        // One column per image keeps every thumbnail in a single row.
        imageGrid.setNumColumns(size);
        GridViewAdapter adapter = new GridViewAdapter(getActivity().getApplicationContext(), arraylist);
        imageGrid.setAdapter(adapter);
    }

    /**
     * This is an inner class rather than a static nested one, so it can use the fragment's image
     * loader, its options field and its startActivity.
     */
    public class GridViewAdapter extends BaseAdapter {
        ArrayList<String> list;
        Context context;

        public GridViewAdapter(Context _context, ArrayList<String> _list) {
            list = _list;
            context = _context;
        }

        @Override
        public int getCount() {
            // One cell for each URL in the list.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // There are no stable ids, so the position is used as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call, and convertView is never reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.product_detail_image_item, null);
            final TextView cityText = (TextView) convertView.findViewById(R.id.tvCity);
            final TextView codeText = (TextView) convertView.findViewById(R.id.tvCode);
            ImageView image = (ImageView) convertView.findViewById(R.id.item_image);

            final String url = list.get(position);
            Log.e("ProductDetailInfoFragment", "--getView---mLogoImageLoader----url--" + url);
            // The image loads asynchronously into the cell, using the loader set up in
            // onCreateView.
            mLogoImageLoader.displayImage(url, image, options);
            // A tap passes the tapped position and the full URL list, so the photo screen can open
            // at that image. FLAG_ACTIVITY_CLEAR_TOP brings back an existing ShowPhotoActivity in
            // the task instead of stacking a new one on top.
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    int i = position;
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("infoList", list);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(context, ShowPhotoActivity.class);
                    // This is the fragment's startActivity, so the fragment must still be attached
                    // when the tap happens.
                    startActivity(intent);
                }
            });


            return convertView;
        }


    }
}
