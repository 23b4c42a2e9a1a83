package com.soltadex.omgcampaign.model;

/**
 * The e-mail, encrypted password and chosen contact of a login request.
 */
public class UserLoginInfo extends BaseModel {
}
