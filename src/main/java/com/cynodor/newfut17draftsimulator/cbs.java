package com.cynodor.newfut17draftsimulator;
public class cbs { String[] cbs = {}; }
