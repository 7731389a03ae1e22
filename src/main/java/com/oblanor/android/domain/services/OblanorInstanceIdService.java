/*
 * Extends the Firebase instance ID service without adding any members, so only inherited behavior
 * applies.
 */
package com.oblanor.android.domain.services;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class OblanorInstanceIdService extends FirebaseInstanceIdService {
}
