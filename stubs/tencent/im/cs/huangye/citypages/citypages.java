// Stand-in for the host app's citypages: the protobuf messages of the CityPagesSvc yellow-pages service. The field
// numbers are kept here, and only here:
//   RespHeader { result = 1; desc = 2 }   TelInfo { tel = 1; telDesc = 2 }   GeoInfo { lat = 1; lon = 2 }
//   CityInfo { id = 1; name = 2; hot = 3 }
//   CityPagesInfo { id = 1; name = 2; logo = 3; repeated tels = 4; sub_cat_id = 5; slogan = 6; site = 7; addr = 8;
//                   geo = 10; distance = 11; topic = 12 }
//   SubCatReq { id = 1; offset = 2; count = 3 }
//   ReqGetCityList { sig = 1 }                 RespGetCityList { header = 1; sig = 2; repeated cities = 3 }
//   ReqGetCityPagesByCat { city_id = 1; repeated sub_cat_reqs = 2 }
//   RespGetCityPagesByCat { header = 1; repeated busi_infos = 2 }
//   ReqSearchBusiness { city_id = 1; repeated sub_cat_ids = 2; keyword = 3; offset = 4; count = 5 }
//   RespSearchBusiness { header = 1; repeated infos = 2 }
//   ReqGetCityPagesByBusinessId { city_id = 1; shop_id = 2 }    RespGetCityPagesByBusinessId { header = 1; info = 2 }
//   ReqGetNeighborBusiness { city_id = 1; sub_cat_id = 2; repeated sub_cat_ids = 3; geo = 4; keyword = 5; offset = 6;
//                            count = 7 }
//   RespGetNeighborBusiness { header = 1; repeated infos = 2 }
// Integers are uint32 on the wire, strings are strings, messages are length-delimited; repeated fields are not packed.
package tencent.im.cs.huangye.citypages;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBRepeatField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;

public final class citypages {

    public static final class RespHeader extends MessageMicro<RespHeader> {
        public final PBUInt32Field result = new PBUInt32Field(1);
        public final PBStringField desc = new PBStringField(2);
    }

    public static final class TelInfo extends MessageMicro<TelInfo> {
        public final PBStringField tel = new PBStringField(1);
        public final PBStringField telDesc = new PBStringField(2);
    }

    // micro-degrees
    public static final class GeoInfo extends MessageMicro<GeoInfo> {
        public final PBUInt32Field lat = new PBUInt32Field(1);
        public final PBUInt32Field lon = new PBUInt32Field(2);
    }

    public static final class CityInfo extends MessageMicro<CityInfo> {
        public final PBUInt32Field id = new PBUInt32Field(1);
        public final PBStringField name = new PBStringField(2);
        public final PBUInt32Field hot = new PBUInt32Field(3);
    }

    public static final class CityPagesInfo extends MessageMicro<CityPagesInfo> {
        public final PBStringField id = new PBStringField(1);
        public final PBStringField name = new PBStringField(2);
        public final PBStringField logo = new PBStringField(3);
        public final PBRepeatMessageField<TelInfo> tels = new PBRepeatMessageField<TelInfo>(4, TelInfo.class);
        public final PBUInt32Field sub_cat_id = new PBUInt32Field(5);
        public final PBStringField slogan = new PBStringField(6);
        public final PBStringField site = new PBStringField(7);
        public final PBStringField addr = new PBStringField(8);
        public final GeoInfo geo = field(10, new GeoInfo());
        public final PBStringField distance = new PBStringField(11);
        public final PBStringField topic = new PBStringField(12);
    }

    public static final class SubCatReq extends MessageMicro<SubCatReq> {
        public final PBUInt32Field id = new PBUInt32Field(1);
        public final PBUInt32Field offset = new PBUInt32Field(2);
        public final PBUInt32Field count = new PBUInt32Field(3);
    }

    public static final class ReqGetCityList extends MessageMicro<ReqGetCityList> {
        public final PBStringField sig = new PBStringField(1);
    }

    public static final class RespGetCityList extends MessageMicro<RespGetCityList> {
        public final RespHeader header = field(1, new RespHeader());
        public final PBStringField sig = new PBStringField(2);
        public final PBRepeatMessageField<CityInfo> cities = new PBRepeatMessageField<CityInfo>(3, CityInfo.class);
    }

    public static final class ReqGetCityPagesByCat extends MessageMicro<ReqGetCityPagesByCat> {
        public final PBUInt32Field city_id = new PBUInt32Field(1);
        public final PBRepeatMessageField<SubCatReq> sub_cat_reqs = new PBRepeatMessageField<SubCatReq>(2, SubCatReq.class);
    }

    public static final class RespGetCityPagesByCat extends MessageMicro<RespGetCityPagesByCat> {
        public final RespHeader header = field(1, new RespHeader());
        public final PBRepeatMessageField<CityPagesInfo> busi_infos = new PBRepeatMessageField<CityPagesInfo>(2, CityPagesInfo.class);
    }

    public static final class ReqSearchBusiness extends MessageMicro<ReqSearchBusiness> {
        public final PBUInt32Field city_id = new PBUInt32Field(1);
        public final PBRepeatField<Integer> sub_cat_ids = new PBRepeatField<Integer>(new PBUInt32Field(2));
        public final PBStringField keyword = new PBStringField(3);
        public final PBUInt32Field offset = new PBUInt32Field(4);
        public final PBUInt32Field count = new PBUInt32Field(5);
    }

    public static final class RespSearchBusiness extends MessageMicro<RespSearchBusiness> {
        public final RespHeader header = field(1, new RespHeader());
        public final PBRepeatMessageField<CityPagesInfo> infos = new PBRepeatMessageField<CityPagesInfo>(2, CityPagesInfo.class);
    }

    public static final class ReqGetCityPagesByBusinessId extends MessageMicro<ReqGetCityPagesByBusinessId> {
        public final PBUInt32Field city_id = new PBUInt32Field(1);
        public final PBStringField shop_id = new PBStringField(2);
    }

    public static final class RespGetCityPagesByBusinessId extends MessageMicro<RespGetCityPagesByBusinessId> {
        public final RespHeader header = field(1, new RespHeader());
        public final CityPagesInfo info = field(2, new CityPagesInfo());
    }

    public static final class ReqGetNeighborBusiness extends MessageMicro<ReqGetNeighborBusiness> {
        public final PBUInt32Field city_id = new PBUInt32Field(1);
        public final PBUInt32Field sub_cat_id = new PBUInt32Field(2);
        public final PBRepeatField<Integer> sub_cat_ids = new PBRepeatField<Integer>(new PBUInt32Field(3));
        public final GeoInfo geo = field(4, new GeoInfo());
        public final PBStringField keyword = new PBStringField(5);
        public final PBUInt32Field offset = new PBUInt32Field(6);
        public final PBUInt32Field count = new PBUInt32Field(7);
    }

    public static final class RespGetNeighborBusiness extends MessageMicro<RespGetNeighborBusiness> {
        public final RespHeader header = field(1, new RespHeader());
        public final PBRepeatMessageField<CityPagesInfo> infos = new PBRepeatMessageField<CityPagesInfo>(2, CityPagesInfo.class);
    }
}
