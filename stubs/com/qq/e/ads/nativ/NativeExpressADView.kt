// Stand-in for the second ad network's express ad view, which no registry here serves: a blank
// view; nothing loads it.
package com.qq.e.ads.nativ

import android.content.Context
import android.widget.FrameLayout

class NativeExpressADView(context: Context) : FrameLayout(context)
