/*
 * Shows a ViewPager over the views array of drawable resources and moves it automatically. A
 * background thread sends the current index to a main-thread Handler, sleeps 3000 ms, then steps
 * the index. The index rises until it reaches the last array position; from there reversing makes
 * it fall until the top of the loop sees 0 and clears the flag. With three images the pages shown
 * are 0, 1, 2, 1, 0, 1. onDestroy stops the loop and drops queued messages.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldelia.shoujiyuejuan.R;

public class TestActivity extends AppCompatActivity {
    boolean reversing = false;
    private ViewPager viewPager;
    private int index = 0;
    /**
     * volatile so the worker thread sees the false written in onDestroy at its next loop check.
     */
    private volatile boolean running = true;
    private String TAG = "HomeActivity";
    // 轮播的图片资源
    int[] views = new int[]{
            R.mipmap.bg_login_img,
    };
    /**
     * Created during construction on the main thread, so handleMessage runs there, where
     * setCurrentItem may be called.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 只处理当前位置的消息
            if (msg.what == index) {
                // The modulo keeps item below views.length for any non-negative index.
                int item = index % views.length;
                // 切换到对应的图片
                viewPager.setCurrentItem(item);
            }
        }
    };
    MyAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        viewPager = findViewById(R.id.view_pager);
        imageAdapter = new MyAdapter();
        viewPager.setAdapter(imageAdapter);

        // Loop steps: send the index, sleep 3000 ms, then step. An interrupt is printed and the
        // loop ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    if (index == 0) {
                        reversing = false;
                    }
                    // 发送一条消息到handler中处理线程事件
                    handler.sendEmptyMessage(index);
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                    // 到达最后一张后反向切换，回到第一张后再正向切换
                    if (index == views.length - 1 || reversing) {
                        index--;
                        reversing = true;
                    } else {
                        index++;
                    }

                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag and then removing every queued message keeps pending indices from
        // switching pages after the activity is gone.
        running = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each page is a bare ImageView that is also its own key object, so isViewFromObject can
     * compare by identity.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setImageResource(views[position]);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
