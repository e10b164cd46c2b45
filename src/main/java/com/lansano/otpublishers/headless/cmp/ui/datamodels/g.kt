package com.lansano.otpublishers.headless.cmp.ui.datamodels

/** The preference center's data (GroupData) under the name the purpose detail screen uses. */
typealias g = GroupData

/** A purpose group's details (PurposeDetailData) under the name the purpose detail screen uses. */
typealias h = PurposeDetailData
