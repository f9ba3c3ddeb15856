/*
 * Supplies banner pages to a ViewPager, each page an image built from the upload base URL and the
 * banner's path. Each page is inflated in instantiateItem and removed in destroyItem, and the
 * inflated view itself serves as the page key. Tapping a page opens a banner detail screen with
 * its content type and content, unless the content type is 0.
 */
package app.renvarix.com.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;
import app.renvarix.com.model.Banner;
import app.renvarix.com.view.custom.ScrBannerDialoge;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<Banner> bannerList = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list without notifying the pager; getCount reads its size, so an empty list gives
     * no pages.
     */
    public void setBannerList(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_view_pager, container, false);

        Banner banner = bannerList.get(position);
        ImageView imageView = view.findViewById(R.id.image);
        Log.d("TAG", "instantiateItem: banner URL " + "http://images.example/uploads/"+banner.getUrl());
        Picasso.with(context)
                .load("http://images.example/uploads/"+banner.getUrl())
                .placeholder(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data))
                .error(TonsApplication.appContext.getResources().getDrawable(R.drawable.ic_error_no_data))
                .into(imageView);
        Log.d("TAG", "instantiateItem: after image set");
        view.setTag(banner);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Banner banner1 = (Banner) view.getTag();
                // With content type 0 the click is received but nothing is started.
                if (banner1.getContent_type() != 0) {
                    Intent intent = new Intent(context, ScrBannerDialoge.class);
                    intent.putExtra("content_type", banner1.getContent_type());
                    intent.putExtra("content", banner1.getContent());
                    context.startActivity(intent);
                }
            }
        });

        // PagerAdapter expects instantiateItem to add the page to the container before returning
        // its key.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
