package com.quanetia.rebate.bean

/**
 * Posted on SharedFlowBus with bindStatus true once the add-account page has bound the account;
 * a failed bind posts nothing.
 */
data class AddAccountEvent(val bindStatus: Boolean)
