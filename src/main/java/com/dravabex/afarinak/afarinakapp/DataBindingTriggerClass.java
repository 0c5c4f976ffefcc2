/*
 * Marker class whose BindingBuildInfo annotation the data-binding build uses.
 */
package com.dravabex.afarinak.afarinakapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
