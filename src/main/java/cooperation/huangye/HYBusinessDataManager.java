package cooperation.huangye;

import com.tencent.mobileqq.persistence.EntityManager;

/**
 * The business data over the plug-in's database.
 */
public class HYBusinessDataManager
{
  private EntityManager entityManager;

  public HYBusinessDataManager(EntityManager entityManager)
  {
    this.entityManager = entityManager;
  }
}
