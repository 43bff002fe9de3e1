// Stand-in for the host app's Ability: a small host Entity whose table a new database starts with.
package com.tencent.mobileqq.data;

import com.tencent.mobileqq.persistence.Entity;

public class Ability extends Entity {
}
