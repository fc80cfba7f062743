package com.rendalia.tianmi.main.letter

/** The same helper as the panel's (one emoji set for chat and comments). */
typealias EmotionHelper = com.rendalia.tianmi.main.letter.panel.EmotionHelper
