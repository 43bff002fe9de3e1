// Stand-in for the host app's QQEntityManagerFactory: the EntityManagerFactory that the host's own databases extend.
package com.tencent.mobileqq.data;

import com.tencent.mobileqq.persistence.EntityManagerFactory;

public abstract class QQEntityManagerFactory extends EntityManagerFactory {

    public QQEntityManagerFactory(String name) {
        super(name);
    }
}
