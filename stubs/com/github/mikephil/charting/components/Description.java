/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting, not available to this build),
 * written for this project: only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * Chart description. The app only ever passes null to Chart.setDescription, so this stand-in
 * keeps no text and draws nothing.
 */
public class Description {
}
