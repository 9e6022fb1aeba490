/*
 * Names each sport id as a string constant, and isMultipleSports flags which ids count as
 * multiple-play sports. The object holds only constants and one stateless check, and every lookup
 * matches by exact string equality. The ids are not contiguous: numbers such as 4, 5, 69, 70, 72
 * and 74 have no constant here, so a value from elsewhere may match none of them.
 */
package com.ralbedex.sportsscore.util

object SportIds {

    /* 体育种类 */
    const val Soccer = "1"                  // 足球
    const val Basketball = "2"              // 篮球
    const val Football = "3"                // 美式足球
    const val Tennis = "6"                  // 网球
    const val Baseball = "7"                // 棒球
    const val Ice_Hockey = "8"              // 冰球
    const val Specials = "9"                // 特色
    const val Handball = "10"               // 手球
    const val Rugby_League = "11"           // 橄榄球联赛
    const val Golf = "12"                   // 高尔夫
    const val Snooker_Pool = "13"           // 台球
    const val Motor_Racing = "14"           // 赛车
    const val Darts = "15"                  // 飞镖
    const val Cycling = "16"                // 自行车
    const val Poker = "17"                  // 扑克
    const val Speedway = "18"               // 摩托车赛道赛
    const val Volleyball = "19"             // 排球
    const val Boxing = "20"                 // 拳击
    const val Atheletics = "21"             // 田径运动
    const val Cricket = "22"                // 板球
    const val Hockey = "23"                 // 曲棍球
    const val Floorball = "24"              // 地板球
    const val Futsal = "25"                 // 五人制足球
    const val Table_Tennis = "26"           // 乒乓球
    const val Bowls = "27"                  // 保龄球
    const val Winter_Sports = "28"          // 冬季运动
    const val Hurling = "29"                // 曲棍球运动
    const val Sailing = "30"                // 帆船运动
    const val Water_Polo = "31"             // 水球
    const val Beach_Volleyball = "32"       // 沙滩排球
    const val Beach_Soccer = "33"           // 沙滩足球
    const val Badminton = "34"              // 羽毛球
    const val Rugby_Union = "35"            // 橄榄球
    const val Trotting = "36"               // 快步赛马
    const val Curling = "37"                // 冰壶
    const val Olympic_Games = "38"          // 奥林匹克运动会
    const val Bandy = "39"                  // 曲棍球
    const val Beach_Handbakk = "40"         // 沙滩手球
    const val Aussie_Rules = "41"           // 足球
    const val Winter_Olympics = "42"        // 冬奥会
    const val MMA = "43"                    // 综合格斗
    const val Shooting = "44"               // 射击
    const val Swimming = "45"               // 游泳
    const val Gymnastics = "46"             // 体操
    const val Rowing = "47"                 // 划艇
    const val Triathlon = "48"              // 铁人三项
    const val Canoeing = "49"               // 皮划艇
    const val Judo = "50"                   // 柔道
    const val Wrestling = "51"              // 摔角
    const val Archery = "52"                // 射箭
    const val Diving = "53"                 // 跳水
    const val Equestrian = "54"             // 马术
    const val Fencing = "55"                // 击剑
    const val Modern_Pentathlon = "56"      // 现代五项
    const val Taekwondo = "57"              // 跆拳道
    const val Weightlifting = "58"          // 举重
    /**
     * Cricket1 is a second cricket id beside Cricket ("22"), so a check written against one
     * constant does not match the other.
     */
    const val Cricket1 = "59"               // 板球
    const val Surfing = "60"                // 冲浪
    const val Horse_Racing = "61"           // 赛马
    const val Virtual_Sports = "62"         // 虚拟体育赛事
    const val Netball = "63"                // 投球
    const val E_Sports = "64"               // 电子竞技
    const val Chess = "65"                  // 国际象棋
    const val Greyhounds = "66"             // 灵赛犬
    const val Gaelic_Football = "67"        // 盖尔式足球
    const val Gaelic_Hurling = "68"         // 盖尔式曲棍球
    const val Racketlon = "71"              // 球拍四项
    /**
     * The 3-way and 2-way virtual sports have separate ids, 73 and 75, and both differ from
     * Virtual_Sports (62).
     */
    const val Virtual_Sports_3Way = "73"    // 虚拟综合体育赛事
    const val Virtual_Sports_2Way = "75"    // 虚拟综合体育赛事
    /**
     * Kabaddi and Politics use ids far above the 1 to 75 range of the other constants.
     */
    const val Kabaddi = "136"               // 卡巴迪
    const val Politics = "152"              // 政治

    /**
     * 判断该体育种类是否为多玩法
     */
    fun isMultipleSports(sportId: String) : Boolean {
        // Returns true only for seven ids: 7, 10, 11, 13, 26, 35 and 64. The comparison is on the
        // exact string, so "2" (Basketball) gives false. "07" or " 7" would give false too, since
        // the input is neither trimmed nor parsed as a number.
        return sportId == Baseball
                || sportId == Handball
                || sportId == Rugby_League
                || sportId == Snooker_Pool
                || sportId == Table_Tennis
                || sportId == Rugby_Union
                || sportId == E_Sports
    }
}
