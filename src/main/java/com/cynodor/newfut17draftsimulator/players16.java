package com.cynodor.newfut17draftsimulator;

public class players16 {
    String[] gks = {};
    String[] cbs = {};
    String[] lbs = {};
    String[] lwbs = {};
    String[] rbs = {};
    String[] rwbs = {};
    String[] rms = {};
    String[] lms = {};
    String[] cdms = {};
    String[] cms = {};
    String[] cams = {};
    String[] cfs = {};
    String[] rws = {};
    String[] rfs = {};
    String[] lws = {};
    String[] lfs = {};
    String[] sts = {};
}
