package com.rendalia.tianmi.basic.adapters.paging2

// paging2 works on the same cells, states, item types and placeholders as basic.adapters.
typealias Cell = com.rendalia.tianmi.basic.adapters.Cell
typealias ListState<T> = com.rendalia.tianmi.basic.adapters.ListState<T>
typealias BaseItemType = com.rendalia.tianmi.basic.adapters.ItemType
typealias XPageKeyedDataSource = com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
typealias EmptyPlaceHolderVH = com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
typealias ErrorPlaceHolderVH = com.rendalia.tianmi.basic.adapters.ErrorPlaceHolderVH
typealias NoMoreVH = com.rendalia.tianmi.basic.adapters.NoMoreVH
