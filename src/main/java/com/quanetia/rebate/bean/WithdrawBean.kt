package com.quanetia.rebate.bean

import app.http.request.ApiResponse

/**
 * A withdrawal's answer: the code and message say whether it was accepted.
 */
class WithdrawBean : ApiResponse()
