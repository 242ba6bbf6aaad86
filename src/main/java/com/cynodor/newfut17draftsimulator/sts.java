package com.cynodor.newfut17draftsimulator;
public class sts { String[] sts = {}; }
