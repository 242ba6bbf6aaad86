package com.cynodor.newfut17draftsimulator;

import android.app.Activity;

public class formation extends Activity {
}
