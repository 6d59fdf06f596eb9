package me.didit.sdk.features.document.components
