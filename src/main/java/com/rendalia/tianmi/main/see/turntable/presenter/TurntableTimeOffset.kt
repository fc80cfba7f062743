package com.rendalia.tianmi.main.see.turntable.presenter

// Difference between local clock and server clock, in milliseconds (set by TurnTableViewModel, read by
// TurntableNewB.systime); in a file of its own so that the bean doesn't wait for the view model's IM sender
var turntableTimeOffset: Long = 0
