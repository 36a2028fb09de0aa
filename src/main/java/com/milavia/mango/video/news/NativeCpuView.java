/*
 * Renders one feed item from the Baidu content SDK. setItemData copies the item's type, title and
 * images into fields, along with its author and either a relative time or a play count.
 * refreshViews then binds those fields to a title, either one big image or three small images, and
 * two bottom text lines. The layout is inflated once in the constructor and re-bound for each
 * item, so every bind sets visibility explicitly.
 */
package com.milavia.mango.video.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.mango.video.util.ImageLoader;
import com.hnzht.video.niuniu.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 视频资讯原生view
 */
public class NativeCpuView extends RelativeLayout {

    private View rootView;
    private TextView topText, bottomFirstText, bottomSecondText;
    private SimpleDraweeView leftImage, midImage, rightImage, bigImage;
    private ImageView playIcon, adLogo;
    /**
     * Three image URLs chosen by resolveImageUrls; an empty second or third URL selects the single
     * big-image layout.
     */
    private String primaryImageUrl, secondImageUrl, thirdImageUrl;
    private String itemTitle, author, timeOrCount;
    private String itemType;


    public NativeCpuView(Context context) {
        this(context, null);
    }

    public NativeCpuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeCpuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * A null or empty value hides the view. Otherwise text is set or the image URL is loaded; any
     * other view type is only made visible.
     */
    private void bindTextOrImage(View view, String value) {
        if (!TextUtils.isEmpty(value)) {
            view.setVisibility(VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            } else if (view instanceof SimpleDraweeView) {
                ImageLoader.loadImage(((SimpleDraweeView) view), value, 0, 0);
            }
        } else {
            view.setVisibility(GONE);
        }

    }

    /**
     * The play icon is hidden first and shown only for a video in the big-image layout, so a
     * re-bound view never keeps it from an earlier item.
     */
    private void refreshViews() {
        playIcon.setVisibility(GONE);
        bindTextOrImage(topText, itemTitle);
        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            bindTextOrImage(bigImage, primaryImageUrl);
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            if ("video".equalsIgnoreCase(itemType)) {
                playIcon.setVisibility(VISIBLE);
            }
        } else {
            bindTextOrImage(leftImage, primaryImageUrl);
            bindTextOrImage(midImage, secondImageUrl);
            bindTextOrImage(rightImage, thirdImageUrl);
            bigImage.setVisibility(GONE);
        }
        bindTextOrImage(bottomFirstText, author);
        bindTextOrImage(bottomSecondText, timeOrCount);
    }

    /**
     * Below 10,000 the count is shown as is. Above that it is shown in units of 万 with one
     * truncated decimal: 123456 gives 12.3万, 10500 gives 1.0万 and 20000 gives 2万. Negative counts
     * show 0.
     */
    private String formatPlayCount(int playCount) {
        StringBuilder sb = new StringBuilder();
        sb.append("播放: ");
        if (playCount < 0) {
            sb.append("0");
        } else if (playCount < 10000) {
            sb.append(playCount);
        } else {
            sb.append(playCount / 10000);
            int remainder = playCount % 10000;
            if (remainder > 0) {
                sb.append(".").append(remainder / 1000);
            }
            sb.append("万");
        }
        return sb.toString();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" and turns the age into 刚刚, minutes, hours, days, 30-day months or
     * 365-day years. For example, 7500 s ago gives 2小时前 and 45 days ago gives 1月前. A parse
     * failure, a null input or a time in the future returns the input unchanged.
     */
    private String formatTime(String dateTime) {
        String result = dateTime;
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            Date date = dateFormat.parse(dateTime);
            if (date == null) {
                return result;
            }
            long milis = date.getTime();
            long currentMilis = System.currentTimeMillis();
            if (currentMilis < milis) {
                return result;
            }
            long seconds = (currentMilis - milis) / 1000;
            if (seconds < 60) {
                result = "刚刚";
            } else if (seconds < 3600) {
                long minutes = seconds / 60;
                result = minutes + "分钟前";
            } else if (seconds < 86400) {
                long hours = seconds / 3600;
                result = hours + "小时前";
            } else if (seconds < 60 * 60 * 24 * 30) {
                long days = seconds / (86400);
                result = days + "天前";
            } else if (seconds < 60 * 60 * 24 * 365) {
                long months = seconds / (86400 * 30);
                result = months + "月前";
            } else {
                long years = seconds / (86400 * 365);
                result = years + "年前";
            }
        } catch (Throwable ignore) {
        }
        return result;

    }

    /**
     * Inflates view_native_cpu directly into this layout and caches its child views; this must run
     * before any bind.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_native_cpu, this, true);
        topText = rootView.findViewById(R.id.top_text_view);
        leftImage = rootView.findViewById(R.id.image_left);
        midImage = rootView.findViewById(R.id.image_mid);
        rightImage = rootView.findViewById(R.id.image_right);
        bigImage = rootView.findViewById(R.id.image_big_pic);
        bottomFirstText = rootView.findViewById(R.id.bottom_first_text);
        bottomSecondText = rootView.findViewById(R.id.bottom_second_text);
        playIcon = rootView.findViewById(R.id.image_play);
        adLogo = rootView.findViewById(R.id.ad_logo);
    }


    /**
     * Uses three small images when the item has at least three. Otherwise it uses the first large
     * image, or else the thumbnail, alone, with the other two slots set to empty. For ads, three
     * or more large images take over all three slots. Only the first three entries of any list are
     * used.
     */
    private void resolveImageUrls(IBasicCPUData item) {
        List<String> largeImageUrls = item.getImageUrls();
        List<String> smallImageUrls = item.getSmallImageUrls();
        if (smallImageUrls != null && smallImageUrls.size() > 2) {
            //左中右只获取index为0，1，2的格式图
            primaryImageUrl = smallImageUrls.get(0);
            secondImageUrl = smallImageUrls.get(1);
            thirdImageUrl = smallImageUrls.get(2);
        } else if (largeImageUrls != null && largeImageUrls.size() > 0) {
            primaryImageUrl = largeImageUrls.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else {
            primaryImageUrl = item.getThumbUrl();
            secondImageUrl = "";
            thirdImageUrl = "";
        }
        // Reads itemType, so setItemData must set the type before calling this.
        if ("ad".equalsIgnoreCase(itemType)) {
            if (largeImageUrls != null && largeImageUrls.size() > 2) {
                primaryImageUrl = largeImageUrls.get(0);
                secondImageUrl = largeImageUrls.get(1);
                thirdImageUrl = largeImageUrls.get(2);
            }
        }
    }

    /**
     * A null item leaves the view showing its previous content. For types other than the four
     * handled here, author, timeOrCount and the logo keep the previous item's values, while the
     * title and images are refreshed.
     */
    public void setItemData(IBasicCPUData item) {
        if (item != null) {
            itemType = item.getType();
            itemTitle = item.getTitle();
            resolveImageUrls(item);
            if ("news".equalsIgnoreCase(itemType)) {
                author = item.getAuthor();
                timeOrCount = formatTime(item.getUpdateTime());
                adLogo.setVisibility(GONE);
            } else if ("image".equalsIgnoreCase(itemType)) {
                author = item.getAuthor();
                timeOrCount = formatTime(item.getUpdateTime());
                adLogo.setVisibility(GONE);
            } else if ("video".equalsIgnoreCase(itemType)) {
                author = item.getAuthor();
                timeOrCount = formatPlayCount(item.getPlayCounts());
                adLogo.setVisibility(GONE);
            } else if ("ad".equalsIgnoreCase(itemType)) {
                // An ad without a brand name falls back to a fixed label, and the ad logo appears
                // only for this type.
                author = item.getBrandName();
                if (TextUtils.isEmpty(author)) {
                    author = "精选推荐";
                }
                timeOrCount = "";
                adLogo.setImageResource(R.drawable.baidu_ad_logo);
                adLogo.setVisibility(VISIBLE);
            }
            refreshViews();
        }
    }


}
