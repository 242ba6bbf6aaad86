package com.cynodor.newfut17draftsimulator;

import android.app.Activity;

public class savedDraft extends Activity {
}
