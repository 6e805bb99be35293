/*
 * Holds a user's account data as one flat object: identity and contact strings, money amounts,
 * membership fields, counters, flags and a token. Every field has a plain getter and setter with
 * no validation or derived values, so each value is exactly what was last set.
 */
package cn.cyteza.mycoupon.ui.bean.http;

public class LoginResultBean {
    /**
     * int fields such as id start at 0 and String fields start at null, so an unset id and an id
     * of 0 look the same.
     */
    private int id;
    private String telephone;
    private String nick_name;
    private String header_icon;
    /**
     * save_money, balance, all_balance and to_recorded are Strings rather than numbers, so any sum
     * or comparison needs parsing by the caller, and a malformed value only surfaces there.
     */
    private String save_money;

    private String balance;
    /**
     * is_vip and is_can_login are ints, not booleans; this class gives no meaning to their values,
     * so callers decide which numbers count as set.
     */
    private int is_vip;
    private String vip_code;
    /**
     * vip_invalid_at and vip_open_days are plain Strings with no date or number parsing, while
     * effective_days below is an int; the class does not keep them consistent with each other.
     */
    private String vip_invalid_at;
    private String vip_open_days;
    private int from_platform;
    private int invite_num;
    private int is_can_login;
    /**
     * Stored and returned as given; nothing here clears or expires it.
     */
    private String token;
    /**
     * Independent of telephone: setting one never changes the other.
     */
    private String u_telephone;
    private int effective_days;
    private String all_balance;
    private String to_recorded;
    private String relation_id;
    private String activate_key;

    public String getU_telephone() {
        return u_telephone;
    }

    public void setU_telephone(String u_telephone) {
        this.u_telephone = u_telephone;
    }

    public int getEffective_days() {
        return effective_days;
    }

    public void setEffective_days(int effective_days) {
        this.effective_days = effective_days;
    }

    public String getAll_balance() {
        return all_balance;
    }

    public void setAll_balance(String all_balance) {
        this.all_balance = all_balance;
    }

    public String getTo_recorded() {
        return to_recorded;
    }

    public void setTo_recorded(String to_recorded) {
        this.to_recorded = to_recorded;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getActivate_key() {
        return activate_key;
    }

    public void setActivate_key(String activate_key) {
        this.activate_key = activate_key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeader_icon() {
        return header_icon;
    }

    public void setHeader_icon(String header_icon) {
        this.header_icon = header_icon;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_code() {
        return vip_code;
    }

    public void setVip_code(String vip_code) {
        this.vip_code = vip_code;
    }

    public String getVip_invalid_at() {
        return vip_invalid_at;
    }

    public void setVip_invalid_at(String vip_invalid_at) {
        this.vip_invalid_at = vip_invalid_at;
    }

    public int getFrom_platform() {
        return from_platform;
    }

    public void setFrom_platform(int from_platform) {
        this.from_platform = from_platform;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public int getIs_can_login() {
        return is_can_login;
    }

    public void setIs_can_login(int is_can_login) {
        this.is_can_login = is_can_login;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSave_money() {
        return save_money;
    }

    public void setSave_money(String save_money) {
        this.save_money = save_money;
    }

    public String getVip_open_days() {
        return vip_open_days;
    }

    public void setVip_open_days(String vip_open_days) {
        this.vip_open_days = vip_open_days;
    }
}
