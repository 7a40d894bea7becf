/*
 * Role names that UserRoleNameplateView compares against; incoming roles must match these strings
 * exactly.
 */
package com.fenrivel.android.avatalk.base.widget.nameplate

enum class UserRoleType(val roleName: String) {
    OWNER(roleName = "OWNER"),//房主
    SUPER(roleName = "SUPER"), //超级管理员
    ADMIN(roleName = "ADMIN"),//管理员
    AUDIENCE(roleName = "AUDIENCE")//普通观众
}
