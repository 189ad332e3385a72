/*
 * RocketVM subclass that adds no fields or methods of its own.
 */
package com.norvirio.android.base;

import com.lorravo.androcket_framework.RocketVM;

public class TestVM extends RocketVM {}
