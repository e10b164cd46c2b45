package unnamed

/**
 * suspend 函数，发送刷新事件
 */
suspend fun LoginViewModel.dispatchRefresh() {
    // Suspends until the event is accepted by the flow.
    events.emit(LoginEvent.RefreshEvent)
}

/**
 * suspend 函数，发送 logout 事件
 */
suspend fun LoginViewModel.dispatchLogout() {
    events.emit(LoginEvent.LogoutEvent)
}

/**
 * suspend 函数，发送同步数据事件
 */
suspend fun LoginViewModel.dispatchSync() {
    events.emit(LoginEvent.SyncEvent)
}
