package com.cynodor.newfut17draftsimulator;
public class rws { String[] rws = {}; }
