/*
 * Runnable that saves one captured entity through the captured EntityManager, so the save runs on
 * whichever thread runs the task.
 */
package unnamed;

import com.torvidor.data.HYRecordProxy;
import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.EntityManager;

public class EntitySaveTask implements Runnable
{
  final HYRecordProxy recordProxy;
  final EntityManager entityManager;
  final Entity entity;
  public EntitySaveTask(HYRecordProxy proxy, EntityManager manager, Entity entity)
  {
    this.recordProxy = proxy;
    this.entityManager = manager;
    this.entity = entity;
  }

  public void run ()
  {
    this.entityManager.save(this.entity);
  }
}
