package com.cynodor.newfut17draftsimulator;
public class gks { String[] gks = {}; }
