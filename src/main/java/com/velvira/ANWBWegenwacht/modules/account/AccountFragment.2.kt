package com.velvira.ANWBWegenwacht.modules.account

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.myaccount.MyAnwbPage
import app.theme.AppTheme

@Composable
fun WegenwachtMyAnwbPage(
    navController: NavHostController
) {
    // Light theme is forced; the profile, dependent and proxy callbacks do nothing, member id
    // lookup yields null and SMS auth is off.
    AppTheme(darkTheme = false) {
        MyAnwbPage(
            myAnwbIdentifierView = {},
            myAnwbProfileEdit = {},
            myAnwbDependenturlView = {},
            myAnwbDependenturlVisit = {},
            myAnwbProxyView = {},
            myAnwbProxyVisit = {},
            navController = navController,
            additionalDestinations = {},
            findMemberIdView = { null },
            isSmsAuthEnabled = false
        )
    }
}
