package com.rendalia.tianmi.basic

import androidx.fragment.app.Fragment

/**
 * The base of the app's fragments.
 */
open class PureBaseFragment : Fragment()
