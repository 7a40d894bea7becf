/*
 * Response model with a nullable success flag that defaults to false.
 */
package com.fenrivel.android.model_library.model.login

data class VeridateCodeResp(val success:Boolean?=false)
