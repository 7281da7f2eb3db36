/*
 * Maps Account objects to rows of the ACCOUNT table and back. Properties lists 54 columns in one
 * fixed order. createTable declares them in that order, both bindValues methods fill statement
 * slots 1 to 54 in it, and readEntity reads cursor columns offset+0 to offset+53 in it. So
 * Property ordinal n, bind slot n+1 and cursor column offset+n always name the same column. The
 * key is the nullable Long id, stored in _id and filled in by SQLite on insert. int fields are NOT
 * NULL columns; String and Long fields may be null.
 */
package common.app.im.model.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import common.app.lg4e.entity.Account;

/**
 * Accounts signed in on this device, table ACCOUNT; the one in use has current = 1.
 */
public class AccountDao extends AbstractDao<Account, Long> {

    /**
     * The name of the table that createTable creates, and the one this DAO reads and writes.
     */
    public static final String TABLENAME = "ACCOUNT";

    /**
     * Each Property holds its ordinal, Java type, field name, primary-key flag and column name.
     * Query builders use these to name columns, so Properties.Current.eq(1) selects the row whose
     * CURRENT column is 1.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key. Its column is _id, while the Java field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property InnerAccount = new Property(1, String.class, "innerAccount", false, "INNER_ACCOUNT");
        /**
         * Column names are the field names in upper case, with an underscore before each inner
         * capital: userName becomes USER_NAME, nickName NICK_NAME, and approveC1 APPROVE_C1.
         */
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Account = new Property(3, String.class, "account", false, "ACCOUNT");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Ico = new Property(6, String.class, "ico", false, "ICO");
        public final static Property Bio = new Property(7, String.class, "bio", false, "BIO");
        public final static Property Gender = new Property(8, String.class, "gender", false, "GENDER");
        public final static Property AccessToken = new Property(9, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property Robot = new Property(10, String.class, "robot", false, "ROBOT");
        /**
         * CreateTime is a Long, so unlike the int properties it may be null. It is bound only when
         * set.
         */
        public final static Property CreateTime = new Property(11, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * Current is a primitive int, so its column is NOT NULL and an unset value is stored as 0.
         */
        public final static Property Current = new Property(12, int.class, "current", false, "CURRENT");
        public final static Property Pwd = new Property(13, String.class, "pwd", false, "PWD");
        /**
         * Status is also an int, placed among Strings, so its slot 15 and cursor column offset+14
         * sit inside the nullable run.
         */
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property Email = new Property(15, String.class, "email", false, "EMAIL");
        public final static Property Openid = new Property(16, String.class, "openid", false, "OPENID");
        public final static Property Type = new Property(17, String.class, "type", false, "TYPE");
        public final static Property Unionid = new Property(18, String.class, "unionid", false, "UNIONID");
        public final static Property Rank = new Property(19, String.class, "rank", false, "RANK");
        public final static Property LoginUser = new Property(20, String.class, "loginUser", false, "LOGIN_USER");
        public final static Property Qrcode = new Property(21, String.class, "qrcode", false, "QRCODE");
        public final static Property Qrcode_type = new Property(22, String.class, "qrcode_type", false, "QRCODE_TYPE");
        public final static Property Is_shop = new Property(23, String.class, "is_shop", false, "IS_SHOP");
        public final static Property Quick_pay = new Property(24, String.class, "quick_pay", false, "QUICK_PAY");
        public final static Property Birthday = new Property(25, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Province = new Property(26, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(27, String.class, "city", false, "CITY");
        public final static Property County = new Property(28, String.class, "county", false, "COUNTY");
        public final static Property Town = new Property(29, String.class, "town", false, "TOWN");
        public final static Property Province_code = new Property(30, String.class, "province_code", false, "PROVINCE_CODE");
        public final static Property City_code = new Property(31, String.class, "city_code", false, "CITY_CODE");
        public final static Property County_code = new Property(32, String.class, "county_code", false, "COUNTY_CODE");
        public final static Property Town_code = new Property(33, String.class, "town_code", false, "TOWN_CODE");
        /**
         * Names that already contain underscores keep them as they are, so c2c_nickname becomes
         * C2C_NICKNAME.
         */
        public final static Property C2c_nickname = new Property(34, String.class, "c2c_nickname", false, "C2C_NICKNAME");
        public final static Property C2c_mobile = new Property(35, String.class, "c2c_mobile", false, "C2C_MOBILE");
        public final static Property Fee_qyc_discount = new Property(36, String.class, "fee_qyc_discount", false, "FEE_QYC_DISCOUNT");
        public final static Property Synopsis = new Property(37, String.class, "synopsis", false, "SYNOPSIS");
        public final static Property Is_cw = new Property(38, String.class, "is_cw", false, "IS_CW");
        /**
         * From Fee_use_qyc through Is_weak_pwd, ordinals 39 to 46, runs a block of eight NOT NULL
         * int columns.
         */
        public final static Property Fee_use_qyc = new Property(39, int.class, "fee_use_qyc", false, "FEE_USE_QYC");
        public final static Property Reject_c2c_nickname = new Property(40, int.class, "reject_c2c_nickname", false, "REJECT_C2C_NICKNAME");
        public final static Property Is_set_question = new Property(41, int.class, "is_set_question", false, "IS_SET_QUESTION");
        public final static Property ApproveC1 = new Property(42, int.class, "approveC1", false, "APPROVE_C1");
        public final static Property ApproveC2 = new Property(43, int.class, "approveC2", false, "APPROVE_C2");
        public final static Property ApproveC3 = new Property(44, int.class, "approveC3", false, "APPROVE_C3");
        public final static Property Is_open_ocr = new Property(45, int.class, "is_open_ocr", false, "IS_OPEN_OCR");
        public final static Property Is_weak_pwd = new Property(46, int.class, "is_weak_pwd", false, "IS_WEAK_PWD");
        /**
         * Address, ordinal 47, is a nullable String between two int blocks. Its slot is 48 and its
         * cursor column offset+47.
         */
        public final static Property Address = new Property(47, String.class, "address", false, "ADDRESS");
        /**
         * Supply_enter through Approve_supply, ordinals 48 to 51, are four more NOT NULL int
         * columns.
         */
        public final static Property Supply_enter = new Property(48, int.class, "supply_enter", false, "SUPPLY_ENTER");
        public final static Property Supply_enter_pay = new Property(49, int.class, "supply_enter_pay", false, "SUPPLY_ENTER_PAY");
        public final static Property Is_google_verify = new Property(50, int.class, "is_google_verify", false, "IS_GOOGLE_VERIFY");
        public final static Property Approve_supply = new Property(51, int.class, "approve_supply", false, "APPROVE_SUPPLY");
        /**
         * Cancel_limit, ordinal 52, is the last nullable String, bound at slot 53.
         */
        public final static Property Cancel_limit = new Property(52, String.class, "cancel_limit", false, "CANCEL_LIMIT");
        /**
         * Approve_user, ordinal 53, is the last column: bind slot 54 and cursor column offset+53.
         */
        public final static Property Approve_user = new Property(53, int.class, "approve_user", false, "APPROVE_USER");
    }

    /**
     * Takes just the config, with no session attached.
     */
    public AccountDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form also hands the DaoSession to AbstractDao along with the config.
     */
    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "ACCOUNT" (...),
        // so running it against an existing table does nothing. With false, it fails if the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Quoting each name makes SQLite read it as an identifier even when it is also a keyword,
        // such as CURRENT. AUTOINCREMENT on _id stops SQLite from reusing the id of a deleted row.
        // The NOT NULL columns are exactly those of the primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"INNER_ACCOUNT\" TEXT ," +
                "\"USER_NAME\" TEXT ," +
                "\"ACCOUNT\" TEXT ," +
                "\"NAME\" TEXT ," +
                "\"NICK_NAME\" TEXT ," +
                "\"ICO\" TEXT ," +
                "\"BIO\" TEXT ," +
                "\"GENDER\" TEXT ," +
                "\"ACCESS_TOKEN\" TEXT ," +
                "\"ROBOT\" TEXT ," +
                "\"CREATE_TIME\" INTEGER ," +
                "\"CURRENT\" INTEGER NOT NULL ," +
                "\"PWD\" TEXT ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"EMAIL\" TEXT ," +
                "\"OPENID\" TEXT ," +
                "\"TYPE\" TEXT ," +
                "\"UNIONID\" TEXT ," +
                "\"RANK\" TEXT ," +
                "\"LOGIN_USER\" TEXT ," +
                "\"QRCODE\" TEXT ," +
                "\"QRCODE_TYPE\" TEXT ," +
                "\"IS_SHOP\" TEXT ," +
                "\"QUICK_PAY\" TEXT ," +
                "\"BIRTHDAY\" TEXT ," +
                "\"PROVINCE\" TEXT ," +
                "\"CITY\" TEXT ," +
                "\"COUNTY\" TEXT ," +
                "\"TOWN\" TEXT ," +
                "\"PROVINCE_CODE\" TEXT ," +
                "\"CITY_CODE\" TEXT ," +
                "\"COUNTY_CODE\" TEXT ," +
                "\"TOWN_CODE\" TEXT ," +
                "\"C2C_NICKNAME\" TEXT ," +
                "\"C2C_MOBILE\" TEXT ," +
                "\"FEE_QYC_DISCOUNT\" TEXT ," +
                "\"SYNOPSIS\" TEXT ," +
                "\"IS_CW\" TEXT ," +
                "\"FEE_USE_QYC\" INTEGER NOT NULL ," +
                "\"REJECT_C2C_NICKNAME\" INTEGER NOT NULL ," +
                "\"IS_SET_QUESTION\" INTEGER NOT NULL ," +
                "\"APPROVE_C1\" INTEGER NOT NULL ," +
                "\"APPROVE_C2\" INTEGER NOT NULL ," +
                "\"APPROVE_C3\" INTEGER NOT NULL ," +
                "\"IS_OPEN_OCR\" INTEGER NOT NULL ," +
                "\"IS_WEAK_PWD\" INTEGER NOT NULL ," +
                "\"ADDRESS\" TEXT ," +
                "\"SUPPLY_ENTER\" INTEGER NOT NULL ," +
                "\"SUPPLY_ENTER_PAY\" INTEGER NOT NULL ," +
                "\"IS_GOOGLE_VERIFY\" INTEGER NOT NULL ," +
                "\"APPROVE_SUPPLY\" INTEGER NOT NULL ," +
                "\"CANCEL_LIMIT\" TEXT ," +
                "\"APPROVE_USER\" INTEGER NOT NULL);");
    }

    /**
     * Fills an insert or update statement from the entity, in column order. clearBindings comes
     * first because null fields are skipped rather than bound. Without it, a statement reused for
     * another entity would keep the previous entity's value in every skipped slot.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Account entity) {
        stmt.clearBindings();
        // A null id leaves slot 1 as NULL, so on insert SQLite assigns the next rowid.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String innerAccountValue = entity.innerAccount;
        // Each String is bound only when set. A skipped slot stays NULL after clearBindings, so a
        // null innerAccount stores NULL in INNER_ACCOUNT.
        if (innerAccountValue != null) {
            stmt.bindString(2, innerAccountValue);
        }
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(3, userNameValue);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(4, accountValue);
        }
        String nameValue = entity.name;
        if (nameValue != null) {
            stmt.bindString(5, nameValue);
        }
        String nickNameValue = entity.nickName;
        if (nickNameValue != null) {
            stmt.bindString(6, nickNameValue);
        }
        String icoValue = entity.ico;
        if (icoValue != null) {
            stmt.bindString(7, icoValue);
        }
        String bioValue = entity.bio;
        if (bioValue != null) {
            stmt.bindString(8, bioValue);
        }
        String genderValue = entity.gender;
        if (genderValue != null) {
            stmt.bindString(9, genderValue);
        }
        String accessTokenValue = entity.accessToken;
        if (accessTokenValue != null) {
            stmt.bindString(10, accessTokenValue);
        }
        String robotValue = entity.robot;
        if (robotValue != null) {
            stmt.bindString(11, robotValue);
        }
        Long createTimeValue = entity.createTime;
        // createTime goes to slot 12 as a long when set, matching ordinal 11.
        if (createTimeValue != null) {
            stmt.bindLong(12, createTimeValue);
        }
        // Primitive ints are bound without a null check, so a current never set is stored as 0.
        stmt.bindLong(13, entity.current);
        String pwdValue = entity.pwd;
        if (pwdValue != null) {
            stmt.bindString(14, pwdValue);
        }
        // status goes to slot 15 even when it is 0, because its column forbids NULL.
        stmt.bindLong(15, entity.status);
        String emailValue = entity.email;
        if (emailValue != null) {
            stmt.bindString(16, emailValue);
        }
        String openidValue = entity.openid;
        if (openidValue != null) {
            stmt.bindString(17, openidValue);
        }
        String typeValue = entity.type;
        if (typeValue != null) {
            stmt.bindString(18, typeValue);
        }
        String unionidValue = entity.unionid;
        if (unionidValue != null) {
            stmt.bindString(19, unionidValue);
        }
        String rankValue = entity.rank;
        if (rankValue != null) {
            stmt.bindString(20, rankValue);
        }
        String loginUserValue = entity.loginUser;
        if (loginUserValue != null) {
            stmt.bindString(21, loginUserValue);
        }
        String qrcodeValue = entity.qrcode;
        if (qrcodeValue != null) {
            stmt.bindString(22, qrcodeValue);
        }
        String qrcode_typeValue = entity.qrcode_type;
        if (qrcode_typeValue != null) {
            stmt.bindString(23, qrcode_typeValue);
        }
        String is_shopValue = entity.is_shop;
        if (is_shopValue != null) {
            stmt.bindString(24, is_shopValue);
        }
        String quick_payValue = entity.quick_pay;
        if (quick_payValue != null) {
            stmt.bindString(25, quick_payValue);
        }
        String birthdayValue = entity.birthday;
        if (birthdayValue != null) {
            stmt.bindString(26, birthdayValue);
        }
        String provinceValue = entity.province;
        if (provinceValue != null) {
            stmt.bindString(27, provinceValue);
        }
        String cityValue = entity.city;
        if (cityValue != null) {
            stmt.bindString(28, cityValue);
        }
        String countyValue = entity.county;
        if (countyValue != null) {
            stmt.bindString(29, countyValue);
        }
        String townValue = entity.town;
        if (townValue != null) {
            stmt.bindString(30, townValue);
        }
        String province_codeValue = entity.province_code;
        if (province_codeValue != null) {
            stmt.bindString(31, province_codeValue);
        }
        String city_codeValue = entity.city_code;
        if (city_codeValue != null) {
            stmt.bindString(32, city_codeValue);
        }
        String county_codeValue = entity.county_code;
        if (county_codeValue != null) {
            stmt.bindString(33, county_codeValue);
        }
        String town_codeValue = entity.town_code;
        if (town_codeValue != null) {
            stmt.bindString(34, town_codeValue);
        }
        String c2c_nicknameValue = entity.c2c_nickname;
        if (c2c_nicknameValue != null) {
            stmt.bindString(35, c2c_nicknameValue);
        }
        String c2c_mobileValue = entity.c2c_mobile;
        if (c2c_mobileValue != null) {
            stmt.bindString(36, c2c_mobileValue);
        }
        String fee_qyc_discountValue = entity.fee_qyc_discount;
        if (fee_qyc_discountValue != null) {
            stmt.bindString(37, fee_qyc_discountValue);
        }
        String synopsisValue = entity.synopsis;
        if (synopsisValue != null) {
            stmt.bindString(38, synopsisValue);
        }
        String is_cwValue = entity.is_cw;
        if (is_cwValue != null) {
            stmt.bindString(39, is_cwValue);
        }
        // Slots 40 to 47 take the eight NOT NULL ints, fee_use_qyc through is_weak_pwd, ordinals
        // 39 to 46.
        stmt.bindLong(40, entity.fee_use_qyc);
        stmt.bindLong(41, entity.reject_c2c_nickname);
        stmt.bindLong(42, entity.is_set_question);
        stmt.bindLong(43, entity.approveC1);
        stmt.bindLong(44, entity.approveC2);
        stmt.bindLong(45, entity.approveC3);
        stmt.bindLong(46, entity.is_open_ocr);
        stmt.bindLong(47, entity.is_weak_pwd);
        // address sits at slot 48, between the two int blocks, and is bound only when non-null.
        String addressValue = entity.address;
        if (addressValue != null) {
            stmt.bindString(48, addressValue);
        }
        // Slots 49 to 52 take supply_enter through approve_supply, all bound unconditionally.
        stmt.bindLong(49, entity.supply_enter);
        stmt.bindLong(50, entity.supply_enter_pay);
        stmt.bindLong(51, entity.is_google_verify);
        stmt.bindLong(52, entity.approve_supply);
        // cancel_limit, slot 53, is the last field that may be left NULL.
        String cancel_limitValue = entity.cancel_limit;
        if (cancel_limitValue != null) {
            stmt.bindString(53, cancel_limitValue);
        }
        // Slot 54 is the last one. A new column needs a slot at the same position here, in the
        // other bindValues, in readEntity and in createTable.
        stmt.bindLong(54, entity.approve_user);
    }

    /**
     * The same bindings for android.database.sqlite.SQLiteStatement. The two overloads must stay
     * identical, or rows would differ depending on which statement type writes them.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Account entity) {
        stmt.clearBindings();
        // Slots are 1-based, so ordinal 0, the id, binds at slot 1.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String innerAccountValue = entity.innerAccount;
        if (innerAccountValue != null) {
            stmt.bindString(2, innerAccountValue);
        }
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(3, userNameValue);
        }
        String accountValue = entity.account;
        if (accountValue != null) {
            stmt.bindString(4, accountValue);
        }
        String nameValue = entity.name;
        if (nameValue != null) {
            stmt.bindString(5, nameValue);
        }
        String nickNameValue = entity.nickName;
        if (nickNameValue != null) {
            stmt.bindString(6, nickNameValue);
        }
        String icoValue = entity.ico;
        if (icoValue != null) {
            stmt.bindString(7, icoValue);
        }
        String bioValue = entity.bio;
        if (bioValue != null) {
            stmt.bindString(8, bioValue);
        }
        String genderValue = entity.gender;
        if (genderValue != null) {
            stmt.bindString(9, genderValue);
        }
        String accessTokenValue = entity.accessToken;
        if (accessTokenValue != null) {
            stmt.bindString(10, accessTokenValue);
        }
        String robotValue = entity.robot;
        if (robotValue != null) {
            stmt.bindString(11, robotValue);
        }
        Long createTimeValue = entity.createTime;
        if (createTimeValue != null) {
            stmt.bindLong(12, createTimeValue);
        }
        // bindLong widens the int, so a current of 1 is stored as INTEGER 1 in CURRENT.
        stmt.bindLong(13, entity.current);
        String pwdValue = entity.pwd;
        if (pwdValue != null) {
            stmt.bindString(14, pwdValue);
        }
        stmt.bindLong(15, entity.status);
        String emailValue = entity.email;
        if (emailValue != null) {
            stmt.bindString(16, emailValue);
        }
        String openidValue = entity.openid;
        if (openidValue != null) {
            stmt.bindString(17, openidValue);
        }
        String typeValue = entity.type;
        if (typeValue != null) {
            stmt.bindString(18, typeValue);
        }
        String unionidValue = entity.unionid;
        if (unionidValue != null) {
            stmt.bindString(19, unionidValue);
        }
        String rankValue = entity.rank;
        if (rankValue != null) {
            stmt.bindString(20, rankValue);
        }
        String loginUserValue = entity.loginUser;
        if (loginUserValue != null) {
            stmt.bindString(21, loginUserValue);
        }
        String qrcodeValue = entity.qrcode;
        if (qrcodeValue != null) {
            stmt.bindString(22, qrcodeValue);
        }
        String qrcode_typeValue = entity.qrcode_type;
        if (qrcode_typeValue != null) {
            stmt.bindString(23, qrcode_typeValue);
        }
        String is_shopValue = entity.is_shop;
        if (is_shopValue != null) {
            stmt.bindString(24, is_shopValue);
        }
        String quick_payValue = entity.quick_pay;
        if (quick_payValue != null) {
            stmt.bindString(25, quick_payValue);
        }
        String birthdayValue = entity.birthday;
        if (birthdayValue != null) {
            stmt.bindString(26, birthdayValue);
        }
        String provinceValue = entity.province;
        if (provinceValue != null) {
            stmt.bindString(27, provinceValue);
        }
        String cityValue = entity.city;
        if (cityValue != null) {
            stmt.bindString(28, cityValue);
        }
        String countyValue = entity.county;
        if (countyValue != null) {
            stmt.bindString(29, countyValue);
        }
        String townValue = entity.town;
        if (townValue != null) {
            stmt.bindString(30, townValue);
        }
        String province_codeValue = entity.province_code;
        if (province_codeValue != null) {
            stmt.bindString(31, province_codeValue);
        }
        String city_codeValue = entity.city_code;
        if (city_codeValue != null) {
            stmt.bindString(32, city_codeValue);
        }
        String county_codeValue = entity.county_code;
        if (county_codeValue != null) {
            stmt.bindString(33, county_codeValue);
        }
        String town_codeValue = entity.town_code;
        if (town_codeValue != null) {
            stmt.bindString(34, town_codeValue);
        }
        String c2c_nicknameValue = entity.c2c_nickname;
        if (c2c_nicknameValue != null) {
            stmt.bindString(35, c2c_nicknameValue);
        }
        String c2c_mobileValue = entity.c2c_mobile;
        if (c2c_mobileValue != null) {
            stmt.bindString(36, c2c_mobileValue);
        }
        String fee_qyc_discountValue = entity.fee_qyc_discount;
        if (fee_qyc_discountValue != null) {
            stmt.bindString(37, fee_qyc_discountValue);
        }
        String synopsisValue = entity.synopsis;
        if (synopsisValue != null) {
            stmt.bindString(38, synopsisValue);
        }
        String is_cwValue = entity.is_cw;
        if (is_cwValue != null) {
            stmt.bindString(39, is_cwValue);
        }
        // These eight consecutive int slots mirror those in the DatabaseStatement overload. A
        // column added to one method needs the same slot in the other.
        stmt.bindLong(40, entity.fee_use_qyc);
        stmt.bindLong(41, entity.reject_c2c_nickname);
        stmt.bindLong(42, entity.is_set_question);
        stmt.bindLong(43, entity.approveC1);
        stmt.bindLong(44, entity.approveC2);
        stmt.bindLong(45, entity.approveC3);
        stmt.bindLong(46, entity.is_open_ocr);
        stmt.bindLong(47, entity.is_weak_pwd);
        String addressValue = entity.address;
        if (addressValue != null) {
            stmt.bindString(48, addressValue);
        }
        stmt.bindLong(49, entity.supply_enter);
        stmt.bindLong(50, entity.supply_enter_pay);
        stmt.bindLong(51, entity.is_google_verify);
        stmt.bindLong(52, entity.approve_supply);
        String cancel_limitValue = entity.cancel_limit;
        if (cancel_limitValue != null) {
            stmt.bindString(53, cancel_limitValue);
        }
        // The last slot here is also 54, the same as in the other overload.
        stmt.bindLong(54, entity.approve_user);
    }

    /**
     * Reads the key from cursor column offset+0. A NULL _id gives null, because getLong alone
     * would return 0 for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty Account and fills it through the three-argument form, so both read paths
     * share one column mapping.
     */
    @Override
    public Account readEntity(Cursor cursor, int offset) {
        Account entity = new Account();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is where this table's columns begin in the cursor, 0 for a plain select. Column n is
     * read at offset+n, so current comes from offset+12.
     */
    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // isNull is checked before each nullable column is read. For id and createTime, this keeps
        // a NULL column as null instead of 0.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.innerAccount = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.userName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.account = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.nickName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.ico = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.bio = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.gender = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.accessToken = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.robot = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        // createTime, the other Long, gets the same null check as id at offset+11.
        entity.createTime = cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
        // NOT NULL int columns are read directly with getInt, since createTable forbids NULL
        // there.
        entity.current = cursor.getInt(offset + 12);
        entity.pwd = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        // status comes from offset+14, matching bind slot 15.
        entity.status = cursor.getInt(offset + 14);
        entity.email = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.openid = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.type = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.unionid = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.rank = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.loginUser = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.qrcode = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.qrcode_type = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.is_shop = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.quick_pay = cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24);
        entity.birthday = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        entity.province = cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26);
        entity.city = cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27);
        entity.county = cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28);
        entity.town = cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29);
        entity.province_code = cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30);
        entity.city_code = cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31);
        entity.county_code = cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32);
        entity.town_code = cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33);
        entity.c2c_nickname = cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34);
        entity.c2c_mobile = cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35);
        entity.fee_qyc_discount = cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36);
        entity.synopsis = cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37);
        entity.is_cw = cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38);
        // fee_use_qyc through is_weak_pwd come from offsets 39 to 46, matching slots 40 to 47 in
        // bindValues.
        entity.fee_use_qyc = cursor.getInt(offset + 39);
        entity.reject_c2c_nickname = cursor.getInt(offset + 40);
        entity.is_set_question = cursor.getInt(offset + 41);
        entity.approveC1 = cursor.getInt(offset + 42);
        entity.approveC2 = cursor.getInt(offset + 43);
        entity.approveC3 = cursor.getInt(offset + 44);
        entity.is_open_ocr = cursor.getInt(offset + 45);
        entity.is_weak_pwd = cursor.getInt(offset + 46);
        // address is read from offset+47 with a null check, like the other Strings.
        entity.address = cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47);
        entity.supply_enter = cursor.getInt(offset + 48);
        entity.supply_enter_pay = cursor.getInt(offset + 49);
        entity.is_google_verify = cursor.getInt(offset + 50);
        entity.approve_supply = cursor.getInt(offset + 51);
        // cancel_limit comes from offset+52, the last nullable column.
        entity.cancel_limit = cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52);
        // approve_user at offset+53 is the last column, matching slot 54 in bindValues.
        entity.approve_user = cursor.getInt(offset + 53);
    }

    /**
     * After an insert, the rowid SQLite chose becomes the entity's id, so a later update or delete
     * on the same object finds its row. _id is an INTEGER PRIMARY KEY, so rowid and _id are the
     * same value.
     */
    @Override
    public final Long updateKeyAfterInsert(Account entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        // A null entity gives null here. hasKey, by contrast, reads entity.id directly and needs a
        // non-null entity.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Account entity) {
        // True once an id is present, whether set by updateKeyAfterInsert after an insert or by
        // the caller.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true, so rows of this table can be updated from Account objects through this DAO.
        return true;
    }
}
