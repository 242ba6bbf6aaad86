package com.cynodor.newfut17draftsimulator;
public class cms { String[] cms = {}; }
