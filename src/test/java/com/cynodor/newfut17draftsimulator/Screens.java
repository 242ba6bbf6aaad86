package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** Test helpers: a picture of a screen under target/screens, and touches on the app's views. */
class Screens {

    /** Draws the activity's window into target/screens/name.png (needs native graphics mode). */
    static void save(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at the display's size, so it is drawn at that
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // An existing directory is fine; mkdirs' result is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A write failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** A press and release at the same place: the app's touch listeners read it as a tap. */
    static void tap(View view) {
        swipe(view, 0);
    }

    /** A press and a release dx pixels to the side: negative dx is a left swipe. */
    static void swipe(View view, float dx) {
        // Press at (100, 100) in view coordinates, at time 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Release 10 ms later; only x moves, so dx 0 is a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100 + dx, 100, 0));
    }
}
