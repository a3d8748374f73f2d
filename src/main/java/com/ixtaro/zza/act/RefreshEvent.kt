package com.ixtaro.zza.act

/** Posted on EventBus when cached data was cleared and subscribers should reload. */
class RefreshEvent
