package com.cynodor.newfut17draftsimulator;

import android.app.Activity;

public class TOTW extends Activity {
}
