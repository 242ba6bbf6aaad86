package com.cynodor.newfut17draftsimulator;
public class lbs { String[] lbs = {}; }
