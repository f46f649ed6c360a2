package com.quanetia.rebate.bean

/**
 * Posted on SharedFlowBus once the add-account page has bound (or failed to bind) the account.
 */
data class AddAccountEvent(val bindStatus: Boolean)
