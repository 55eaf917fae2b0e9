/*
 * Maps names to int ids through public static fields that have only literal initializers and no
 * methods, so a caller reads a field by name and gets a fixed number. The values rise with each
 * field down the file, so no two fields share a value, and many ints between groups have no name
 * here. Most of the table is numbered series: a bare name followed by name0001, name0002 and so on
 * on consecutive ints, so suffix n equals the bare field plus n. The rest come singly or in small
 * named families such as button states, caret directions and emoji variants, where the name must
 * be used rather than an offset. Because the fields are static but not final, they are not
 * constant expressions. They are read at run time once the class is initialized, cannot serve as
 * switch case labels, and any assignment to one changes what every later reader sees.
 */
package unnamed;

/**
 * Declared final and given no explicit constructor, so it gets the implicit public no-argument
 * constructor. An instance carries no state, since every member is static, and the first read of
 * any field runs class initialization, which only performs the literal assignments below.
 */
public final class DrawableIds {
    /**
     * Pairs by name with inactive_page_indicator further down, but the two are far apart in value
     * (0x7f080082 against 0x7f08052a). Neither can be derived from the other by a fixed offset, so
     * read each field by name.
     */
    public static int active_page_indicator = 0x7f080082;
    /**
     * Starts the first numbered series. The bare name holds 0x7f080085 and each suffix adds one,
     * so anger0007 is 0x7f080085 + 7 = 0x7f08008c. The values 0x7f080083 and 0x7f080084, between
     * the previous field and this one, have no field in the class.
     */
    public static int anger = 0x7f080085;
    public static int anger0001 = 0x7f080086;
    public static int anger0002 = 0x7f080087;
    public static int anger0003 = 0x7f080088;
    public static int anger0004 = 0x7f080089;
    public static int anger0005 = 0x7f08008a;
    public static int anger0006 = 0x7f08008b;
    public static int anger0007 = 0x7f08008c;
    /**
     * Stands alone between two series at 0x7f0800a2, well past anger0007 (0x7f08008c). Indexing a
     * little past the end of the anger series lands on numbers that have no name here, not on this
     * field.
     */
    public static int barbutton_call = 0x7f0800a2;
    /**
     * A series of 22 fields, the bare name plus 0001 through 0021, on consecutive values: busy0021
     * = 0x7f0800cc + 21 = 0x7f0800e1. Suffixes are four zero-padded digits, so code that builds
     * the name for member 5 must spell it busy0005, as String.format with %04d gives, not busy5.
     */
    public static int busy = 0x7f0800cc;
    public static int busy0001 = 0x7f0800cd;
    public static int busy0002 = 0x7f0800ce;
    public static int busy0003 = 0x7f0800cf;
    public static int busy0004 = 0x7f0800d0;
    public static int busy0005 = 0x7f0800d1;
    public static int busy0006 = 0x7f0800d2;
    public static int busy0007 = 0x7f0800d3;
    public static int busy0008 = 0x7f0800d4;
    public static int busy0009 = 0x7f0800d5;
    public static int busy0010 = 0x7f0800d6;
    public static int busy0011 = 0x7f0800d7;
    public static int busy0012 = 0x7f0800d8;
    public static int busy0013 = 0x7f0800d9;
    public static int busy0014 = 0x7f0800da;
    public static int busy0015 = 0x7f0800db;
    public static int busy0016 = 0x7f0800dc;
    public static int busy0017 = 0x7f0800dd;
    public static int busy0018 = 0x7f0800de;
    public static int busy0019 = 0x7f0800df;
    public static int busy0020 = 0x7f0800e0;
    public static int busy0021 = 0x7f0800e1;
    /**
     * Each button family keeps a style field and its shape fields on nearby values, but the
     * numbering skips inside families (0x7f0800f6 and 0x7f080102 have no field). State variants
     * must be found by name, not by adding to the family's first value.
     */
    public static int button_nonary = 0x7f0800f3;
    public static int button_nonary_shape = 0x7f0800f4;
    /**
     * The disabled variant is spelled button_primary_disabled_shape, while the secondary family
     * below puts the state word last (button_secondary_shape_disabled). Code that composes these
     * names from a family word and a state must follow each spelling as written.
     */
    public static int button_primary = 0x7f0800f5;
    public static int button_primary_disabled_shape = 0x7f0800f7;
    public static int button_primary_pressed_shape = 0x7f0800f8;
    public static int button_primary_shape = 0x7f0800f9;
    /**
     * Has pressed, normal and disabled shapes, like the primary family. However, button_secondary
     * is 0x7f080101 and the next field, button_secondary_pressed_shape, is 0x7f080103, two values
     * above.
     */
    public static int button_secondary = 0x7f080101;
    public static int button_secondary_pressed_shape = 0x7f080103;
    public static int button_secondary_shape = 0x7f080104;
    public static int button_secondary_shape_disabled = 0x7f080105;
    /**
     * Sits at 0x7f080109, between the secondary family (ending at 0x7f080105) and the tertiary
     * one, with no other field sharing its full name as a prefix.
     */
    public static int button_selector = 0x7f080109;
    /**
     * The tertiary family has only two fields, the style at 0x7f08010a and its shape one above. It
     * has no pressed or disabled variant here, so a lookup for one by name finds no field.
     */
    public static int button_tertiary = 0x7f08010a;
    public static int button_tertiary_shape = 0x7f08010b;
    /**
     * A series of 23 fields, the bare name plus 0001 to 0022. Its last member is cheerup0022 =
     * 0x7f080129 + 0x16 = 0x7f08013f, followed by a gap up to congratulation.
     */
    public static int cheerup = 0x7f080129;
    public static int cheerup0001 = 0x7f08012a;
    public static int cheerup0002 = 0x7f08012b;
    public static int cheerup0003 = 0x7f08012c;
    public static int cheerup0004 = 0x7f08012d;
    public static int cheerup0005 = 0x7f08012e;
    public static int cheerup0006 = 0x7f08012f;
    public static int cheerup0007 = 0x7f080130;
    public static int cheerup0008 = 0x7f080131;
    public static int cheerup0009 = 0x7f080132;
    public static int cheerup0010 = 0x7f080133;
    public static int cheerup0011 = 0x7f080134;
    public static int cheerup0012 = 0x7f080135;
    public static int cheerup0013 = 0x7f080136;
    public static int cheerup0014 = 0x7f080137;
    public static int cheerup0015 = 0x7f080138;
    public static int cheerup0016 = 0x7f080139;
    public static int cheerup0017 = 0x7f08013a;
    public static int cheerup0018 = 0x7f08013b;
    public static int cheerup0019 = 0x7f08013c;
    public static int cheerup0020 = 0x7f08013d;
    public static int cheerup0021 = 0x7f08013e;
    public static int cheerup0022 = 0x7f08013f;
    /**
     * A series of 15 fields ending at congratulation0014 = 0x7f080166, one below content
     * (0x7f080167). Adding 15 to congratulation therefore yields content's value without any
     * error, so code that walks a series must stop at the highest suffix present.
     */
    public static int congratulation = 0x7f080158;
    public static int congratulation0001 = 0x7f080159;
    public static int congratulation0002 = 0x7f08015a;
    public static int congratulation0003 = 0x7f08015b;
    public static int congratulation0004 = 0x7f08015c;
    public static int congratulation0005 = 0x7f08015d;
    public static int congratulation0006 = 0x7f08015e;
    public static int congratulation0007 = 0x7f08015f;
    public static int congratulation0008 = 0x7f080160;
    public static int congratulation0009 = 0x7f080161;
    public static int congratulation0010 = 0x7f080162;
    public static int congratulation0011 = 0x7f080163;
    public static int congratulation0012 = 0x7f080164;
    public static int congratulation0013 = 0x7f080165;
    public static int congratulation0014 = 0x7f080166;
    /**
     * A series of 19 fields, the bare name plus 0001 to 0018, ending at 0x7f080179. The next
     * field, crying, starts at 0x7f08017d, leaving three values with no field.
     */
    public static int content = 0x7f080167;
    public static int content0001 = 0x7f080168;
    public static int content0002 = 0x7f080169;
    public static int content0003 = 0x7f08016a;
    public static int content0004 = 0x7f08016b;
    public static int content0005 = 0x7f08016c;
    public static int content0006 = 0x7f08016d;
    public static int content0007 = 0x7f08016e;
    public static int content0008 = 0x7f08016f;
    public static int content0009 = 0x7f080170;
    public static int content0010 = 0x7f080171;
    public static int content0011 = 0x7f080172;
    public static int content0012 = 0x7f080173;
    public static int content0013 = 0x7f080174;
    public static int content0014 = 0x7f080175;
    public static int content0015 = 0x7f080176;
    public static int content0016 = 0x7f080177;
    public static int content0017 = 0x7f080178;
    public static int content0018 = 0x7f080179;
    /**
     * A series of 26 fields, the bare name plus 0001 to 0025: crying0025 = 0x7f08017d + 0x19 =
     * 0x7f080196.
     */
    public static int crying = 0x7f08017d;
    public static int crying0001 = 0x7f08017e;
    public static int crying0002 = 0x7f08017f;
    public static int crying0003 = 0x7f080180;
    public static int crying0004 = 0x7f080181;
    public static int crying0005 = 0x7f080182;
    public static int crying0006 = 0x7f080183;
    public static int crying0007 = 0x7f080184;
    public static int crying0008 = 0x7f080185;
    public static int crying0009 = 0x7f080186;
    public static int crying0010 = 0x7f080187;
    public static int crying0011 = 0x7f080188;
    public static int crying0012 = 0x7f080189;
    public static int crying0013 = 0x7f08018a;
    public static int crying0014 = 0x7f08018b;
    public static int crying0015 = 0x7f08018c;
    public static int crying0016 = 0x7f08018d;
    public static int crying0017 = 0x7f08018e;
    public static int crying0018 = 0x7f08018f;
    public static int crying0019 = 0x7f080190;
    public static int crying0020 = 0x7f080191;
    public static int crying0021 = 0x7f080192;
    public static int crying0022 = 0x7f080193;
    public static int crying0023 = 0x7f080194;
    public static int crying0024 = 0x7f080195;
    public static int crying0025 = 0x7f080196;
    /**
     * A short series of 9 fields, running from 0x7f080198 through dancing0008 at 0x7f0801a0.
     */
    public static int dancing = 0x7f080198;
    public static int dancing0001 = 0x7f080199;
    public static int dancing0002 = 0x7f08019a;
    public static int dancing0003 = 0x7f08019b;
    public static int dancing0004 = 0x7f08019c;
    public static int dancing0005 = 0x7f08019d;
    public static int dancing0006 = 0x7f08019e;
    public static int dancing0007 = 0x7f08019f;
    public static int dancing0008 = 0x7f0801a0;
    /**
     * Two adjacent single fields at 0x7f0801a5 and 0x7f0801a6, not part of any numbered series.
     */
    public static int default_group = 0x7f0801a5;
    public static int default_picture = 0x7f0801a6;
    /**
     * Four dialog fields on consecutive values 0x7f0801ad to 0x7f0801b0, in name order: borderless
     * shape, cross, cross_white, shape.
     */
    public static int dialog_borderless_shape = 0x7f0801ad;
    public static int dialog_cross = 0x7f0801ae;
    public static int dialog_cross_white = 0x7f0801af;
    public static int dialog_shape = 0x7f0801b0;
    /**
     * A series of 22 fields, the bare name plus 0001 to 0021: dizzy0021 = 0x7f0801b8 + 0x15 =
     * 0x7f0801cd.
     */
    public static int dizzy = 0x7f0801b8;
    public static int dizzy0001 = 0x7f0801b9;
    public static int dizzy0002 = 0x7f0801ba;
    public static int dizzy0003 = 0x7f0801bb;
    public static int dizzy0004 = 0x7f0801bc;
    public static int dizzy0005 = 0x7f0801bd;
    public static int dizzy0006 = 0x7f0801be;
    public static int dizzy0007 = 0x7f0801bf;
    public static int dizzy0008 = 0x7f0801c0;
    public static int dizzy0009 = 0x7f0801c1;
    public static int dizzy0010 = 0x7f0801c2;
    public static int dizzy0011 = 0x7f0801c3;
    public static int dizzy0012 = 0x7f0801c4;
    public static int dizzy0013 = 0x7f0801c5;
    public static int dizzy0014 = 0x7f0801c6;
    public static int dizzy0015 = 0x7f0801c7;
    public static int dizzy0016 = 0x7f0801c8;
    public static int dizzy0017 = 0x7f0801c9;
    public static int dizzy0018 = 0x7f0801ca;
    public static int dizzy0019 = 0x7f0801cb;
    public static int dizzy0020 = 0x7f0801cc;
    public static int dizzy0021 = 0x7f0801cd;
    /**
     * Three dropdown fields on consecutive values 0x7f0801cf to 0x7f0801d1. The next value,
     * 0x7f0801d2, is held by emiji_heart_dw.
     */
    public static int dropdown_popup_item_shape = 0x7f0801cf;
    public static int dropdown_popup_shape = 0x7f0801d0;
    public static int dropdown_shape = 0x7f0801d1;
    /**
     * Spelled emiji, not emoji, so a scan of field names by the emoji_ prefix, for instance
     * through Class.getFields, skips it. That spelling is also why it sorts, and takes a value,
     * ahead of the emoji block.
     */
    public static int emiji_heart_dw = 0x7f0801d2;
    /**
     * The emoji block runs from here to emoji_zebra_dw (0x7f08029b). Many entries come as a bare
     * name with a _dw twin one value above, as emoji_artist_palette at 0x7f0801d6 and
     * emoji_artist_palette_dw at 0x7f0801d7, but this first entry has no _dw twin.
     */
    public static int emoji_american_football = 0x7f0801d4;
    /**
     * Numbered _dw variants exist only for some names and with holes: angry has only dw3,
     * astonished has dw through dw7, and lol has dw2, dw3, dw5 and dw7. Code that loops over dw1
     * to dw7 by name must treat a missing field as normal.
     */
    public static int emoji_angry_dw3 = 0x7f0801d5;
    public static int emoji_artist_palette = 0x7f0801d6;
    public static int emoji_artist_palette_dw = 0x7f0801d7;
    /**
     * Eight consecutive fields run from 0x7f0801d8 (bare) to 0x7f0801df (dw7), with the plain _dw
     * in the place a dw1 would take. The next value, 0x7f0801e0, is emoji_backpack_dw.
     */
    public static int emoji_astonished_face = 0x7f0801d8;
    public static int emoji_astonished_face_dw = 0x7f0801d9;
    public static int emoji_astonished_face_dw2 = 0x7f0801da;
    public static int emoji_astonished_face_dw3 = 0x7f0801db;
    public static int emoji_astonished_face_dw4 = 0x7f0801dc;
    public static int emoji_astonished_face_dw5 = 0x7f0801dd;
    public static int emoji_astonished_face_dw6 = 0x7f0801de;
    public static int emoji_astonished_face_dw7 = 0x7f0801df;
    /**
     * Some entries exist only in a _dw form (backpack, book, broccoli, car and others).
     * Subtracting one from a _dw value to find the bare one therefore lands on an unrelated field:
     * 0x7f0801e0 - 1 = 0x7f0801df, which is emoji_astonished_face_dw7.
     */
    public static int emoji_backpack_dw = 0x7f0801e0;
    public static int emoji_banana = 0x7f0801e1;
    public static int emoji_banana_dw = 0x7f0801e2;
    public static int emoji_baseball = 0x7f0801e3;
    public static int emoji_baseball_dw = 0x7f0801e4;
    public static int emoji_basketball = 0x7f0801e5;
    public static int emoji_basketball_dw = 0x7f0801e6;
    public static int emoji_bat = 0x7f0801e7;
    public static int emoji_bat_dw = 0x7f0801e8;
    public static int emoji_bear_face = 0x7f0801e9;
    public static int emoji_bear_face_dw = 0x7f0801ea;
    /**
     * Has no _dw twin, so adding one to find it is wrong here: 0x7f0801eb + 1 = 0x7f0801ec, which
     * is emoji_birthday_cake.
     */
    public static int emoji_bicycle = 0x7f0801eb;
    public static int emoji_birthday_cake = 0x7f0801ec;
    public static int emoji_birthday_cake_dw = 0x7f0801ed;
    public static int emoji_blowfish = 0x7f0801ee;
    public static int emoji_blowfish_dw = 0x7f0801ef;
    public static int emoji_book_dw = 0x7f0801f0;
    public static int emoji_broccoli_dw = 0x7f0801f1;
    public static int emoji_bug = 0x7f0801f2;
    public static int emoji_bug_dw = 0x7f0801f3;
    public static int emoji_butterfly = 0x7f0801f4;
    public static int emoji_butterfly_dw = 0x7f0801f5;
    public static int emoji_camping = 0x7f0801f6;
    public static int emoji_camping_dw = 0x7f0801f7;
    public static int emoji_car_dw = 0x7f0801f8;
    public static int emoji_carrot_dw = 0x7f0801f9;
    public static int emoji_cat_face = 0x7f0801fa;
    public static int emoji_cat_face_dw = 0x7f0801fb;
    public static int emoji_circus_tent = 0x7f0801fc;
    public static int emoji_circus_tent_dw = 0x7f0801fd;
    /**
     * Also lacks a _dw twin, and the next value, 0x7f0801ff, has no field at all.
     * emoji_desert_island follows at 0x7f080200.
     */
    public static int emoji_cow_face = 0x7f0801fe;
    public static int emoji_desert_island = 0x7f080200;
    public static int emoji_desert_island_dw = 0x7f080201;
    /**
     * The disgusted entries are only dw4 and dw6, yet they sit on consecutive values 0x7f080202
     * and 0x7f080203 even though their suffixes differ by two. A numeric suffix in this block is
     * not an offset.
     */
    public static int emoji_disgusted_dw4 = 0x7f080202;
    public static int emoji_disgusted_dw6 = 0x7f080203;
    public static int emoji_dog_face = 0x7f080204;
    public static int emoji_dog_face_dw = 0x7f080205;
    public static int emoji_dolphin = 0x7f080206;
    public static int emoji_dolphin_dw = 0x7f080207;
    public static int emoji_duck_dw = 0x7f080208;
    public static int emoji_eyes = 0x7f080209;
    public static int emoji_eyes_dw = 0x7f08020a;
    public static int emoji_face_savouring_delicious_food = 0x7f08020b;
    public static int emoji_face_savouring_delicious_food_dw = 0x7f08020c;
    public static int emoji_fireworks_dw = 0x7f08020d;
    public static int emoji_first_quarter_moon_with_face = 0x7f08020e;
    public static int emoji_first_quarter_moon_with_face_dw = 0x7f08020f;
    public static int emoji_fox_face = 0x7f080210;
    public static int emoji_fox_face_dw = 0x7f080211;
    /**
     * A single field with no _dw twin. The next value, 0x7f080213, belongs to emoji_frog_face.
     */
    public static int emoji_french_fries = 0x7f080212;
    public static int emoji_frog_face = 0x7f080213;
    public static int emoji_frog_face_dw = 0x7f080214;
    public static int emoji_ghost = 0x7f080215;
    public static int emoji_ghost_dw = 0x7f080216;
    public static int emoji_glowing_star = 0x7f080217;
    public static int emoji_glowing_star_dw = 0x7f080218;
    public static int emoji_grapes = 0x7f080219;
    public static int emoji_grapes_dw = 0x7f08021a;
    /**
     * The grinning face has bare, dw and dw4 forms on three consecutive values, 0x7f08021b to
     * 0x7f08021d. The dw2 and dw3 forms have no fields.
     */
    public static int emoji_grinning_face = 0x7f08021b;
    public static int emoji_grinning_face_dw = 0x7f08021c;
    public static int emoji_grinning_face_dw4 = 0x7f08021d;
    public static int emoji_hamburger = 0x7f08021e;
    public static int emoji_hamburger_dw = 0x7f08021f;
    /**
     * Bare only, and followed directly by emoji_hockey_dw at 0x7f080221, which has no bare form.
     */
    public static int emoji_hamster_face = 0x7f080220;
    public static int emoji_hockey_dw = 0x7f080221;
    public static int emoji_hot_dog = 0x7f080222;
    public static int emoji_hot_dog_dw = 0x7f080223;
    public static int emoji_kick_scooter = 0x7f080224;
    /**
     * Kiss exists only as dw5. Koala follows at 0x7f080226 with no twin, and 0x7f080227 has no
     * field before emoji_light_bulb_dw at 0x7f080228.
     */
    public static int emoji_kiss_dw5 = 0x7f080225;
    public static int emoji_koala = 0x7f080226;
    public static int emoji_light_bulb_dw = 0x7f080228;
    public static int emoji_lion_face = 0x7f080229;
    public static int emoji_lion_face_dw = 0x7f08022a;
    /**
     * Four lol variants sit on consecutive values 0x7f08022b to 0x7f08022e for suffixes 2, 3, 5
     * and 7. Values rise in the order of names sorted by character code, and the underscore comes
     * before the letter l, so emoji_lol_dw7 precedes emoji_lollipop.
     */
    public static int emoji_lol_dw2 = 0x7f08022b;
    public static int emoji_lol_dw3 = 0x7f08022c;
    public static int emoji_lol_dw5 = 0x7f08022d;
    public static int emoji_lol_dw7 = 0x7f08022e;
    public static int emoji_lollipop = 0x7f08022f;
    public static int emoji_lollipop_dw = 0x7f080230;
    public static int emoji_microphone = 0x7f080231;
    public static int emoji_microphone_dw = 0x7f080232;
    public static int emoji_monkey_face = 0x7f080233;
    public static int emoji_monkey_face_dw = 0x7f080234;
    public static int emoji_mouse_face = 0x7f080235;
    public static int emoji_mouse_face_dw = 0x7f080236;
    public static int emoji_music_dw = 0x7f080237;
    public static int emoji_musical_keyboard = 0x7f080238;
    public static int emoji_musical_keyboard_dw = 0x7f080239;
    public static int emoji_nerd_face = 0x7f08023a;
    public static int emoji_nerd_face_dw = 0x7f08023b;
    /**
     * Panda and penguin come bare only, on adjacent values 0x7f08023c and 0x7f08023d, followed by
     * the pig face pair.
     */
    public static int emoji_panda_face = 0x7f08023c;
    public static int emoji_penguin = 0x7f08023d;
    public static int emoji_pig_face = 0x7f08023e;
    public static int emoji_pig_face_dw = 0x7f08023f;
    /**
     * Bare only, at 0x7f080240. emoji_pizza starts the next pair at 0x7f080241.
     */
    public static int emoji_pile_of_poo = 0x7f080240;
    public static int emoji_pizza = 0x7f080241;
    public static int emoji_pizza_dw = 0x7f080242;
    public static int emoji_present_dw = 0x7f080243;
    public static int emoji_rabbit_face = 0x7f080244;
    public static int emoji_rabbit_face_dw = 0x7f080245;
    public static int emoji_rainbow = 0x7f080246;
    public static int emoji_rainbow_dw = 0x7f080247;
    public static int emoji_red_apple = 0x7f080248;
    public static int emoji_red_apple_dw = 0x7f080249;
    public static int emoji_robot_face = 0x7f08024a;
    public static int emoji_robot_face_dw = 0x7f08024b;
    public static int emoji_rocket = 0x7f08024c;
    public static int emoji_rocket_dw = 0x7f08024d;
    public static int emoji_salad_dw = 0x7f08024e;
    public static int emoji_ship_dw = 0x7f08024f;
    public static int emoji_shooting_star = 0x7f080250;
    public static int emoji_shooting_star_dw = 0x7f080251;
    /**
     * The sleepy entries are dw2, dw3 and dw6 only, on consecutive values 0x7f080252 to
     * 0x7f080254, with no bare form.
     */
    public static int emoji_sleepy_dw2 = 0x7f080252;
    public static int emoji_sleepy_dw3 = 0x7f080253;
    public static int emoji_sleepy_dw6 = 0x7f080254;
    public static int emoji_slightly_frowning_face = 0x7f080255;
    public static int emoji_slightly_frowning_face_dw = 0x7f080256;
    /**
     * The bare name plus dw through dw7 make eight fields on consecutive values 0x7f080257 to
     * 0x7f08025e. The astonished and heart-eyes families have the same shape, so in these three
     * families variant dwk, for k from 2 to 7, sits at the bare value plus k.
     */
    public static int emoji_slightly_smiling_face = 0x7f080257;
    public static int emoji_slightly_smiling_face_dw = 0x7f080258;
    public static int emoji_slightly_smiling_face_dw2 = 0x7f080259;
    public static int emoji_slightly_smiling_face_dw3 = 0x7f08025a;
    public static int emoji_slightly_smiling_face_dw4 = 0x7f08025b;
    public static int emoji_slightly_smiling_face_dw5 = 0x7f08025c;
    public static int emoji_slightly_smiling_face_dw6 = 0x7f08025d;
    public static int emoji_slightly_smiling_face_dw7 = 0x7f08025e;
    /**
     * The bare-plus-k rule above applies here: dw5 is 0x7f08025f + 5 = 0x7f080264, and dw7 is
     * 0x7f08025f + 7 = 0x7f080266.
     */
    public static int emoji_smiling_face_with_heart_eyes = 0x7f08025f;
    public static int emoji_smiling_face_with_heart_eyes_dw = 0x7f080260;
    public static int emoji_smiling_face_with_heart_eyes_dw2 = 0x7f080261;
    public static int emoji_smiling_face_with_heart_eyes_dw3 = 0x7f080262;
    public static int emoji_smiling_face_with_heart_eyes_dw4 = 0x7f080263;
    public static int emoji_smiling_face_with_heart_eyes_dw5 = 0x7f080264;
    public static int emoji_smiling_face_with_heart_eyes_dw6 = 0x7f080265;
    public static int emoji_smiling_face_with_heart_eyes_dw7 = 0x7f080266;
    public static int emoji_smiling_face_with_smiling_eyes = 0x7f080267;
    public static int emoji_smiling_face_with_smiling_eyes_dw = 0x7f080268;
    /**
     * Sunglasses has bare, dw and dw7 forms only, on consecutive values. Its dw7 is bare + 2
     * (0x7f08026b), not bare + 7, so the bare-plus-k rule holds only for the three full families.
     */
    public static int emoji_smiling_face_with_sunglasses = 0x7f080269;
    public static int emoji_smiling_face_with_sunglasses_dw = 0x7f08026a;
    public static int emoji_smiling_face_with_sunglasses_dw7 = 0x7f08026b;
    public static int emoji_snail = 0x7f08026c;
    public static int emoji_snail_dw = 0x7f08026d;
    public static int emoji_snake = 0x7f08026e;
    public static int emoji_snake_dw = 0x7f08026f;
    public static int emoji_snowman = 0x7f080270;
    public static int emoji_snowman_dw = 0x7f080271;
    public static int emoji_soccer_ball = 0x7f080272;
    public static int emoji_soccer_ball_dw = 0x7f080273;
    public static int emoji_soft_ice_cream = 0x7f080274;
    public static int emoji_soft_ice_cream_dw = 0x7f080275;
    public static int emoji_squirrel_dw = 0x7f080276;
    /**
     * Bare only, at 0x7f080277, between emoji_squirrel_dw, which has no bare form, and the sun
     * pair.
     */
    public static int emoji_strawberry = 0x7f080277;
    public static int emoji_sun_with_face = 0x7f080278;
    public static int emoji_sun_with_face_dw = 0x7f080279;
    public static int emoji_tacos_dw = 0x7f08027a;
    public static int emoji_tangerine = 0x7f08027b;
    public static int emoji_tangerine_dw = 0x7f08027c;
    public static int emoji_tennis = 0x7f08027d;
    public static int emoji_tennis_dw = 0x7f08027e;
    public static int emoji_thumbs_up = 0x7f08027f;
    public static int emoji_thumbs_up_dw = 0x7f080280;
    public static int emoji_tiger_face = 0x7f080281;
    public static int emoji_tiger_face_dw = 0x7f080282;
    public static int emoji_turkey_leg_dw = 0x7f080283;
    public static int emoji_turtle = 0x7f080284;
    public static int emoji_turtle_dw = 0x7f080285;
    public static int emoji_umbrella_on_ground = 0x7f080286;
    public static int emoji_umbrella_on_ground_dw = 0x7f080287;
    public static int emoji_umbrella_with_rain_drops = 0x7f080288;
    public static int emoji_umbrella_with_rain_drops_dw = 0x7f080289;
    public static int emoji_unicorn_face = 0x7f08028a;
    public static int emoji_unicorn_face_dw = 0x7f08028b;
    public static int emoji_victory_hand = 0x7f08028c;
    public static int emoji_victory_hand_dw = 0x7f08028d;
    public static int emoji_video_game = 0x7f08028e;
    public static int emoji_video_game_dw = 0x7f08028f;
    public static int emoji_watermelon = 0x7f080290;
    public static int emoji_watermelon_dw = 0x7f080291;
    public static int emoji_wave_dw = 0x7f080292;
    public static int emoji_whale_dw = 0x7f080293;
    /**
     * The worried family has dw2 through dw7 and no bare or plain dw form, giving six consecutive
     * values from 0x7f080294 to 0x7f080299.
     */
    public static int emoji_worried_dw2 = 0x7f080294;
    public static int emoji_worried_dw3 = 0x7f080295;
    public static int emoji_worried_dw4 = 0x7f080296;
    public static int emoji_worried_dw5 = 0x7f080297;
    public static int emoji_worried_dw6 = 0x7f080298;
    public static int emoji_worried_dw7 = 0x7f080299;
    public static int emoji_writing_dw = 0x7f08029a;
    /**
     * The last emoji entry, at 0x7f08029b. fondofyou starts at 0x7f0802a3, leaving seven values
     * with no field.
     */
    public static int emoji_zebra_dw = 0x7f08029b;
    /**
     * A series of 13 fields, the bare name plus 0001 to 0012, ending at 0x7f0802af. That is one
     * below freezing, so an index one past the end reads freezing's value.
     */
    public static int fondofyou = 0x7f0802a3;
    public static int fondofyou0001 = 0x7f0802a4;
    public static int fondofyou0002 = 0x7f0802a5;
    public static int fondofyou0003 = 0x7f0802a6;
    public static int fondofyou0004 = 0x7f0802a7;
    public static int fondofyou0005 = 0x7f0802a8;
    public static int fondofyou0006 = 0x7f0802a9;
    public static int fondofyou0007 = 0x7f0802aa;
    public static int fondofyou0008 = 0x7f0802ab;
    public static int fondofyou0009 = 0x7f0802ac;
    public static int fondofyou0010 = 0x7f0802ad;
    public static int fondofyou0011 = 0x7f0802ae;
    public static int fondofyou0012 = 0x7f0802af;
    /**
     * A series of 19 fields: freezing0018 = 0x7f0802b0 + 0x12 = 0x7f0802c2. The values 0x7f0802c3
     * to 0x7f0802c5 have no field before good.
     */
    public static int freezing = 0x7f0802b0;
    public static int freezing0001 = 0x7f0802b1;
    public static int freezing0002 = 0x7f0802b2;
    public static int freezing0003 = 0x7f0802b3;
    public static int freezing0004 = 0x7f0802b4;
    public static int freezing0005 = 0x7f0802b5;
    public static int freezing0006 = 0x7f0802b6;
    public static int freezing0007 = 0x7f0802b7;
    public static int freezing0008 = 0x7f0802b8;
    public static int freezing0009 = 0x7f0802b9;
    public static int freezing0010 = 0x7f0802ba;
    public static int freezing0011 = 0x7f0802bb;
    public static int freezing0012 = 0x7f0802bc;
    public static int freezing0013 = 0x7f0802bd;
    public static int freezing0014 = 0x7f0802be;
    public static int freezing0015 = 0x7f0802bf;
    public static int freezing0016 = 0x7f0802c0;
    public static int freezing0017 = 0x7f0802c1;
    public static int freezing0018 = 0x7f0802c2;
    /**
     * A series of 22 fields, the bare name plus 0001 to 0021, covering 0x7f0802c6 through
     * 0x7f0802db.
     */
    public static int good = 0x7f0802c6;
    public static int good0001 = 0x7f0802c7;
    public static int good0002 = 0x7f0802c8;
    public static int good0003 = 0x7f0802c9;
    public static int good0004 = 0x7f0802ca;
    public static int good0005 = 0x7f0802cb;
    public static int good0006 = 0x7f0802cc;
    public static int good0007 = 0x7f0802cd;
    public static int good0008 = 0x7f0802ce;
    public static int good0009 = 0x7f0802cf;
    public static int good0010 = 0x7f0802d0;
    public static int good0011 = 0x7f0802d1;
    public static int good0012 = 0x7f0802d2;
    public static int good0013 = 0x7f0802d3;
    public static int good0014 = 0x7f0802d4;
    public static int good0015 = 0x7f0802d5;
    public static int good0016 = 0x7f0802d6;
    public static int good0017 = 0x7f0802d7;
    public static int good0018 = 0x7f0802d8;
    public static int good0019 = 0x7f0802d9;
    public static int good0020 = 0x7f0802da;
    public static int good0021 = 0x7f0802db;
    /**
     * A series of 20 fields, the bare name plus 0001 to 0019. happy0019 is 0x7f0802f1, immediately
     * below hibye at 0x7f0802f2.
     */
    public static int happy = 0x7f0802de;
    public static int happy0001 = 0x7f0802df;
    public static int happy0002 = 0x7f0802e0;
    public static int happy0003 = 0x7f0802e1;
    public static int happy0004 = 0x7f0802e2;
    public static int happy0005 = 0x7f0802e3;
    public static int happy0006 = 0x7f0802e4;
    public static int happy0007 = 0x7f0802e5;
    public static int happy0008 = 0x7f0802e6;
    public static int happy0009 = 0x7f0802e7;
    public static int happy0010 = 0x7f0802e8;
    public static int happy0011 = 0x7f0802e9;
    public static int happy0012 = 0x7f0802ea;
    public static int happy0013 = 0x7f0802eb;
    public static int happy0014 = 0x7f0802ec;
    public static int happy0015 = 0x7f0802ed;
    public static int happy0016 = 0x7f0802ee;
    public static int happy0017 = 0x7f0802ef;
    public static int happy0018 = 0x7f0802f0;
    public static int happy0019 = 0x7f0802f1;
    /**
     * A series of 9 fields ending at hibye0008 = 0x7f0802fa, directly followed by hidden_map_pin
     * at 0x7f0802fb.
     */
    public static int hibye = 0x7f0802f2;
    public static int hibye0001 = 0x7f0802f3;
    public static int hibye0002 = 0x7f0802f4;
    public static int hibye0003 = 0x7f0802f5;
    public static int hibye0004 = 0x7f0802f6;
    public static int hibye0005 = 0x7f0802f7;
    public static int hibye0006 = 0x7f0802f8;
    public static int hibye0007 = 0x7f0802f9;
    public static int hibye0008 = 0x7f0802fa;
    /**
     * A single field. The value 0x7f0802fc has no field before home starts.
     */
    public static int hidden_map_pin = 0x7f0802fb;
    /**
     * A series of 16 fields, the bare name plus 0001 to 0015, ending at 0x7f08030c, right below
     * hot at 0x7f08030d.
     */
    public static int home = 0x7f0802fd;
    public static int home0001 = 0x7f0802fe;
    public static int home0002 = 0x7f0802ff;
    public static int home0003 = 0x7f080300;
    public static int home0004 = 0x7f080301;
    public static int home0005 = 0x7f080302;
    public static int home0006 = 0x7f080303;
    public static int home0007 = 0x7f080304;
    public static int home0008 = 0x7f080305;
    public static int home0009 = 0x7f080306;
    public static int home0010 = 0x7f080307;
    public static int home0011 = 0x7f080308;
    public static int home0012 = 0x7f080309;
    public static int home0013 = 0x7f08030a;
    public static int home0014 = 0x7f08030b;
    public static int home0015 = 0x7f08030c;
    /**
     * A series of 24 fields, the bare name plus 0001 to 0023: hot0023 = 0x7f08030d + 0x17 =
     * 0x7f080324.
     */
    public static int hot = 0x7f08030d;
    public static int hot0001 = 0x7f08030e;
    public static int hot0002 = 0x7f08030f;
    public static int hot0003 = 0x7f080310;
    public static int hot0004 = 0x7f080311;
    public static int hot0005 = 0x7f080312;
    public static int hot0006 = 0x7f080313;
    public static int hot0007 = 0x7f080314;
    public static int hot0008 = 0x7f080315;
    public static int hot0009 = 0x7f080316;
    public static int hot0010 = 0x7f080317;
    public static int hot0011 = 0x7f080318;
    public static int hot0012 = 0x7f080319;
    public static int hot0013 = 0x7f08031a;
    public static int hot0014 = 0x7f08031b;
    public static int hot0015 = 0x7f08031c;
    public static int hot0016 = 0x7f08031d;
    public static int hot0017 = 0x7f08031e;
    public static int hot0018 = 0x7f08031f;
    public static int hot0019 = 0x7f080320;
    public static int hot0020 = 0x7f080321;
    public static int hot0021 = 0x7f080322;
    public static int hot0022 = 0x7f080323;
    public static int hot0023 = 0x7f080324;
    /**
     * The shortest series, 5 fields from 0x7f080326 to hurray0004 at 0x7f08032a. It is followed at
     * once by hurryup, so a prefix match on hurr gathers fields from both series.
     */
    public static int hurray = 0x7f080326;
    public static int hurray0001 = 0x7f080327;
    public static int hurray0002 = 0x7f080328;
    public static int hurray0003 = 0x7f080329;
    public static int hurray0004 = 0x7f08032a;
    /**
     * A series of 21 fields, the bare name plus 0001 to 0020, covering 0x7f08032b through
     * 0x7f08033f.
     */
    public static int hurryup = 0x7f08032b;
    public static int hurryup0001 = 0x7f08032c;
    public static int hurryup0002 = 0x7f08032d;
    public static int hurryup0003 = 0x7f08032e;
    public static int hurryup0004 = 0x7f08032f;
    public static int hurryup0005 = 0x7f080330;
    public static int hurryup0006 = 0x7f080331;
    public static int hurryup0007 = 0x7f080332;
    public static int hurryup0008 = 0x7f080333;
    public static int hurryup0009 = 0x7f080334;
    public static int hurryup0010 = 0x7f080335;
    public static int hurryup0011 = 0x7f080336;
    public static int hurryup0012 = 0x7f080337;
    public static int hurryup0013 = 0x7f080338;
    public static int hurryup0014 = 0x7f080339;
    public static int hurryup0015 = 0x7f08033a;
    public static int hurryup0016 = 0x7f08033b;
    public static int hurryup0017 = 0x7f08033c;
    public static int hurryup0018 = 0x7f08033d;
    public static int hurryup0019 = 0x7f08033e;
    public static int hurryup0020 = 0x7f08033f;
    /**
     * The ic_ fields begin here at 0x7f0803df, well above the last series value before them
     * (0x7f08033f). Most of them stand alone, with gaps between them.
     */
    public static int ic_back = 0x7f0803df;
    public static int ic_buddy_notif = 0x7f0803ea;
    /**
     * Four caret directions sit on consecutive values 0x7f0803f7 to 0x7f0803fa in name order
     * (down, left, right, up). The values do not follow a turning order, so pick each direction by
     * name.
     */
    public static int ic_caret_down = 0x7f0803f7;
    public static int ic_caret_left = 0x7f0803f8;
    public static int ic_caret_right = 0x7f0803f9;
    public static int ic_caret_up = 0x7f0803fa;
    /**
     * A single field at 0x7f0803fb, right after ic_caret_up.
     */
    public static int ic_chat_group_settings = 0x7f0803fb;
    /**
     * Three error-info fields on consecutive values 0x7f080425 to 0x7f080427. The contact_shifted
     * form sorts between the plain one and the shifted one.
     */
    public static int ic_error_info = 0x7f080425;
    public static int ic_error_info_contact_shifted = 0x7f080426;
    public static int ic_error_info_shifted = 0x7f080427;
    /**
     * Ears and happy are adjacent (0x7f080435, 0x7f080436), but sad is at 0x7f08043a, so the three
     * do not form a run. icon_gizmo, at 0x7f0804f1, is not next to them either.
     */
    public static int ic_gizmo_ears = 0x7f080435;
    public static int ic_gizmo_happy = 0x7f080436;
    public static int ic_gizmo_sad = 0x7f08043a;
    /**
     * A single field at 0x7f08045b.
     */
    public static int ic_info_schedule = 0x7f08045b;
    /**
     * Selector, disabled and enabled forms on consecutive values 0x7f08046c to 0x7f08046e.
     */
    public static int ic_media_backup_selector = 0x7f08046c;
    public static int ic_media_backup_selector_disabled = 0x7f08046d;
    public static int ic_media_backup_selector_enabled = 0x7f08046e;
    /**
     * Three numbered fields on consecutive values, so readout n, for n from 1 to 3, is 0x7f080470
     * + (n - 1). Unlike the series above, the numbering here starts at 1 with no bare field.
     */
    public static int ic_message_readout1 = 0x7f080470;
    public static int ic_message_readout2 = 0x7f080471;
    public static int ic_message_readout3 = 0x7f080472;
    /**
     * Sits at 0x7f08047d, eleven above ic_message_readout3, so it cannot be reached from that run
     * by a small offset.
     */
    public static int ic_no_check_message_readout = 0x7f08047d;
    /**
     * A single field at 0x7f080491.
     */
    public static int ic_pending = 0x7f080491;
    /**
     * Three play fields that are not contiguous: 0x7f080494, then ic_play_video at 0x7f080498 and
     * ic_playicon at 0x7f080499. ic_play_video sorts before ic_playicon because the underscore
     * comes before the letter i.
     */
    public static int ic_play = 0x7f080494;
    public static int ic_play_video = 0x7f080498;
    public static int ic_playicon = 0x7f080499;
    /**
     * A single field at 0x7f0804f1. idontknow follows at 0x7f080515.
     */
    public static int icon_gizmo = 0x7f0804f1;
    /**
     * A series of 16 fields, the bare name plus 0001 to 0015, ending at 0x7f080524.
     */
    public static int idontknow = 0x7f080515;
    public static int idontknow0001 = 0x7f080516;
    public static int idontknow0002 = 0x7f080517;
    public static int idontknow0003 = 0x7f080518;
    public static int idontknow0004 = 0x7f080519;
    public static int idontknow0005 = 0x7f08051a;
    public static int idontknow0006 = 0x7f08051b;
    public static int idontknow0007 = 0x7f08051c;
    public static int idontknow0008 = 0x7f08051d;
    public static int idontknow0009 = 0x7f08051e;
    public static int idontknow0010 = 0x7f08051f;
    public static int idontknow0011 = 0x7f080520;
    public static int idontknow0012 = 0x7f080521;
    public static int idontknow0013 = 0x7f080522;
    public static int idontknow0014 = 0x7f080523;
    public static int idontknow0015 = 0x7f080524;
    /**
     * The counterpart of active_page_indicator by name, at 0x7f08052a. Code that switches between
     * the two must read both fields, since neither value can be derived from the other.
     */
    public static int inactive_page_indicator = 0x7f08052a;
    /**
     * A series of 22 fields, the bare name plus 0001 to 0021: itsokay0021 = 0x7f08053d + 0x15 =
     * 0x7f080552.
     */
    public static int itsokay = 0x7f08053d;
    public static int itsokay0001 = 0x7f08053e;
    public static int itsokay0002 = 0x7f08053f;
    public static int itsokay0003 = 0x7f080540;
    public static int itsokay0004 = 0x7f080541;
    public static int itsokay0005 = 0x7f080542;
    public static int itsokay0006 = 0x7f080543;
    public static int itsokay0007 = 0x7f080544;
    public static int itsokay0008 = 0x7f080545;
    public static int itsokay0009 = 0x7f080546;
    public static int itsokay0010 = 0x7f080547;
    public static int itsokay0011 = 0x7f080548;
    public static int itsokay0012 = 0x7f080549;
    public static int itsokay0013 = 0x7f08054a;
    public static int itsokay0014 = 0x7f08054b;
    public static int itsokay0015 = 0x7f08054c;
    public static int itsokay0016 = 0x7f08054d;
    public static int itsokay0017 = 0x7f08054e;
    public static int itsokay0018 = 0x7f08054f;
    public static int itsokay0019 = 0x7f080550;
    public static int itsokay0020 = 0x7f080551;
    public static int itsokay0021 = 0x7f080552;
    /**
     * A series of 13 fields, the bare name plus 0001 to 0012, covering 0x7f08055d through
     * 0x7f080569.
     */
    public static int love = 0x7f08055d;
    public static int love0001 = 0x7f08055e;
    public static int love0002 = 0x7f08055f;
    public static int love0003 = 0x7f080560;
    public static int love0004 = 0x7f080561;
    public static int love0005 = 0x7f080562;
    public static int love0006 = 0x7f080563;
    public static int love0007 = 0x7f080564;
    public static int love0008 = 0x7f080565;
    public static int love0009 = 0x7f080566;
    public static int love0010 = 0x7f080567;
    public static int love0011 = 0x7f080568;
    public static int love0012 = 0x7f080569;
    /**
     * A single field at 0x7f0805c6, immediately below the nonay series at 0x7f0805c7.
     */
    public static int no_network = 0x7f0805c6;
    /**
     * A series of 22 fields, the bare name plus 0001 to 0021, ending at 0x7f0805dc.
     */
    public static int nonay = 0x7f0805c7;
    public static int nonay0001 = 0x7f0805c8;
    public static int nonay0002 = 0x7f0805c9;
    public static int nonay0003 = 0x7f0805ca;
    public static int nonay0004 = 0x7f0805cb;
    public static int nonay0005 = 0x7f0805cc;
    public static int nonay0006 = 0x7f0805cd;
    public static int nonay0007 = 0x7f0805ce;
    public static int nonay0008 = 0x7f0805cf;
    public static int nonay0009 = 0x7f0805d0;
    public static int nonay0010 = 0x7f0805d1;
    public static int nonay0011 = 0x7f0805d2;
    public static int nonay0012 = 0x7f0805d3;
    public static int nonay0013 = 0x7f0805d4;
    public static int nonay0014 = 0x7f0805d5;
    public static int nonay0015 = 0x7f0805d6;
    public static int nonay0016 = 0x7f0805d7;
    public static int nonay0017 = 0x7f0805d8;
    public static int nonay0018 = 0x7f0805d9;
    public static int nonay0019 = 0x7f0805da;
    public static int nonay0020 = 0x7f0805db;
    public static int nonay0021 = 0x7f0805dc;
    /**
     * A series of 18 fields, the bare name plus 0001 to 0017, covering 0x7f0805ea through
     * 0x7f0805fb. The next value, 0x7f0805fc, is the first field of the following series, so an
     * index of 18 computed from this base returns that field's value rather than failing.
     */
    public static int o = 0x7f0805ea;
    public static int o0001 = 0x7f0805eb;
    public static int o0002 = 0x7f0805ec;
    public static int o0003 = 0x7f0805ed;
    public static int o0004 = 0x7f0805ee;
    public static int o0005 = 0x7f0805ef;
    public static int o0006 = 0x7f0805f0;
    public static int o0007 = 0x7f0805f1;
    public static int o0008 = 0x7f0805f2;
    public static int o0009 = 0x7f0805f3;
    public static int o0010 = 0x7f0805f4;
    public static int o0011 = 0x7f0805f5;
    public static int o0012 = 0x7f0805f6;
    public static int o0013 = 0x7f0805f7;
    public static int o0014 = 0x7f0805f8;
    public static int o0015 = 0x7f0805f9;
    public static int o0016 = 0x7f0805fa;
    public static int o0017 = 0x7f0805fb;
    /**
     * A series of 7 fields, the bare name plus 0001 to 0006, covering 0x7f0805fc through
     * 0x7f080602.
     */
    public static int ok = 0x7f0805fc;
    public static int ok0001 = 0x7f0805fd;
    public static int ok0002 = 0x7f0805fe;
    public static int ok0003 = 0x7f0805ff;
    public static int ok0004 = 0x7f080600;
    public static int ok0005 = 0x7f080601;
    public static int ok0006 = 0x7f080602;
    /**
     * A series of 13 fields, the bare name plus 0001 to 0012, ending at 0x7f080619.
     */
    public static int please = 0x7f08060d;
    public static int please0001 = 0x7f08060e;
    public static int please0002 = 0x7f08060f;
    public static int please0003 = 0x7f080610;
    public static int please0004 = 0x7f080611;
    public static int please0005 = 0x7f080612;
    public static int please0006 = 0x7f080613;
    public static int please0007 = 0x7f080614;
    public static int please0008 = 0x7f080615;
    public static int please0009 = 0x7f080616;
    public static int please0010 = 0x7f080617;
    public static int please0011 = 0x7f080618;
    public static int please0012 = 0x7f080619;
    /**
     * Two single fields, ripple at 0x7f080636 and rounded_frame at 0x7f08063a, which are not
     * adjacent.
     */
    public static int ripple = 0x7f080636;
    public static int rounded_frame = 0x7f08063a;
    /**
     * A series of 16 fields, the bare name plus 0001 to 0015, ending at 0x7f08064e.
     */
    public static int school = 0x7f08063f;
    public static int school0001 = 0x7f080640;
    public static int school0002 = 0x7f080641;
    public static int school0003 = 0x7f080642;
    public static int school0004 = 0x7f080643;
    public static int school0005 = 0x7f080644;
    public static int school0006 = 0x7f080645;
    public static int school0007 = 0x7f080646;
    public static int school0008 = 0x7f080647;
    public static int school0009 = 0x7f080648;
    public static int school0010 = 0x7f080649;
    public static int school0011 = 0x7f08064a;
    public static int school0012 = 0x7f08064b;
    public static int school0013 = 0x7f08064c;
    public static int school0014 = 0x7f08064d;
    public static int school0015 = 0x7f08064e;
    /**
     * A series of 16 fields ending at sick0015 = 0x7f080665, directly below sleepy at 0x7f080666.
     * The sick, sleepy and smile series run back to back with no gap.
     */
    public static int sick = 0x7f080656;
    public static int sick0001 = 0x7f080657;
    public static int sick0002 = 0x7f080658;
    public static int sick0003 = 0x7f080659;
    public static int sick0004 = 0x7f08065a;
    public static int sick0005 = 0x7f08065b;
    public static int sick0006 = 0x7f08065c;
    public static int sick0007 = 0x7f08065d;
    public static int sick0008 = 0x7f08065e;
    public static int sick0009 = 0x7f08065f;
    public static int sick0010 = 0x7f080660;
    public static int sick0011 = 0x7f080661;
    public static int sick0012 = 0x7f080662;
    public static int sick0013 = 0x7f080663;
    public static int sick0014 = 0x7f080664;
    public static int sick0015 = 0x7f080665;
    /**
     * A series of 19 fields: sleepy0018 = 0x7f080666 + 0x12 = 0x7f080678.
     */
    public static int sleepy = 0x7f080666;
    public static int sleepy0001 = 0x7f080667;
    public static int sleepy0002 = 0x7f080668;
    public static int sleepy0003 = 0x7f080669;
    public static int sleepy0004 = 0x7f08066a;
    public static int sleepy0005 = 0x7f08066b;
    public static int sleepy0006 = 0x7f08066c;
    public static int sleepy0007 = 0x7f08066d;
    public static int sleepy0008 = 0x7f08066e;
    public static int sleepy0009 = 0x7f08066f;
    public static int sleepy0010 = 0x7f080670;
    public static int sleepy0011 = 0x7f080671;
    public static int sleepy0012 = 0x7f080672;
    public static int sleepy0013 = 0x7f080673;
    public static int sleepy0014 = 0x7f080674;
    public static int sleepy0015 = 0x7f080675;
    public static int sleepy0016 = 0x7f080676;
    public static int sleepy0017 = 0x7f080677;
    public static int sleepy0018 = 0x7f080678;
    /**
     * A series of 25 fields, the bare name plus 0001 to 0024. smile0024 is 0x7f080691, and sorry
     * starts at 0x7f080692.
     */
    public static int smile = 0x7f080679;
    public static int smile0001 = 0x7f08067a;
    public static int smile0002 = 0x7f08067b;
    public static int smile0003 = 0x7f08067c;
    public static int smile0004 = 0x7f08067d;
    public static int smile0005 = 0x7f08067e;
    public static int smile0006 = 0x7f08067f;
    public static int smile0007 = 0x7f080680;
    public static int smile0008 = 0x7f080681;
    public static int smile0009 = 0x7f080682;
    public static int smile0010 = 0x7f080683;
    public static int smile0011 = 0x7f080684;
    public static int smile0012 = 0x7f080685;
    public static int smile0013 = 0x7f080686;
    public static int smile0014 = 0x7f080687;
    public static int smile0015 = 0x7f080688;
    public static int smile0016 = 0x7f080689;
    public static int smile0017 = 0x7f08068a;
    public static int smile0018 = 0x7f08068b;
    public static int smile0019 = 0x7f08068c;
    public static int smile0020 = 0x7f08068d;
    public static int smile0021 = 0x7f08068e;
    public static int smile0022 = 0x7f08068f;
    public static int smile0023 = 0x7f080690;
    public static int smile0024 = 0x7f080691;
    /**
     * A series of 31 fields, the bare name plus 0001 to 0030, the second longest in the class:
     * sorry0030 = 0x7f080692 + 0x1e = 0x7f0806b0.
     */
    public static int sorry = 0x7f080692;
    public static int sorry0001 = 0x7f080693;
    public static int sorry0002 = 0x7f080694;
    public static int sorry0003 = 0x7f080695;
    public static int sorry0004 = 0x7f080696;
    public static int sorry0005 = 0x7f080697;
    public static int sorry0006 = 0x7f080698;
    public static int sorry0007 = 0x7f080699;
    public static int sorry0008 = 0x7f08069a;
    public static int sorry0009 = 0x7f08069b;
    public static int sorry0010 = 0x7f08069c;
    public static int sorry0011 = 0x7f08069d;
    public static int sorry0012 = 0x7f08069e;
    public static int sorry0013 = 0x7f08069f;
    public static int sorry0014 = 0x7f0806a0;
    public static int sorry0015 = 0x7f0806a1;
    public static int sorry0016 = 0x7f0806a2;
    public static int sorry0017 = 0x7f0806a3;
    public static int sorry0018 = 0x7f0806a4;
    public static int sorry0019 = 0x7f0806a5;
    public static int sorry0020 = 0x7f0806a6;
    public static int sorry0021 = 0x7f0806a7;
    public static int sorry0022 = 0x7f0806a8;
    public static int sorry0023 = 0x7f0806a9;
    public static int sorry0024 = 0x7f0806aa;
    public static int sorry0025 = 0x7f0806ab;
    public static int sorry0026 = 0x7f0806ac;
    public static int sorry0027 = 0x7f0806ad;
    public static int sorry0028 = 0x7f0806ae;
    public static int sorry0029 = 0x7f0806af;
    public static int sorry0030 = 0x7f0806b0;
    /**
     * A single field at 0x7f0806b6, between the sorry and starving series.
     */
    public static int spinner_states = 0x7f0806b6;
    /**
     * A series of 22 fields, the bare name plus 0001 to 0021, running from 0x7f0806b8 to
     * 0x7f0806cd. surprizing follows with no gap.
     */
    public static int starving = 0x7f0806b8;
    public static int starving0001 = 0x7f0806b9;
    public static int starving0002 = 0x7f0806ba;
    public static int starving0003 = 0x7f0806bb;
    public static int starving0004 = 0x7f0806bc;
    public static int starving0005 = 0x7f0806bd;
    public static int starving0006 = 0x7f0806be;
    public static int starving0007 = 0x7f0806bf;
    public static int starving0008 = 0x7f0806c0;
    public static int starving0009 = 0x7f0806c1;
    public static int starving0010 = 0x7f0806c2;
    public static int starving0011 = 0x7f0806c3;
    public static int starving0012 = 0x7f0806c4;
    public static int starving0013 = 0x7f0806c5;
    public static int starving0014 = 0x7f0806c6;
    public static int starving0015 = 0x7f0806c7;
    public static int starving0016 = 0x7f0806c8;
    public static int starving0017 = 0x7f0806c9;
    public static int starving0018 = 0x7f0806ca;
    public static int starving0019 = 0x7f0806cb;
    public static int starving0020 = 0x7f0806cc;
    public static int starving0021 = 0x7f0806cd;
    /**
     * Spelled surprizing, so names built at run time must use that spelling. A series of 21
     * fields, the bare name plus 0001 to 0020, ending at 0x7f0806e2.
     */
    public static int surprizing = 0x7f0806ce;
    public static int surprizing0001 = 0x7f0806cf;
    public static int surprizing0002 = 0x7f0806d0;
    public static int surprizing0003 = 0x7f0806d1;
    public static int surprizing0004 = 0x7f0806d2;
    public static int surprizing0005 = 0x7f0806d3;
    public static int surprizing0006 = 0x7f0806d4;
    public static int surprizing0007 = 0x7f0806d5;
    public static int surprizing0008 = 0x7f0806d6;
    public static int surprizing0009 = 0x7f0806d7;
    public static int surprizing0010 = 0x7f0806d8;
    public static int surprizing0011 = 0x7f0806d9;
    public static int surprizing0012 = 0x7f0806da;
    public static int surprizing0013 = 0x7f0806db;
    public static int surprizing0014 = 0x7f0806dc;
    public static int surprizing0015 = 0x7f0806dd;
    public static int surprizing0016 = 0x7f0806de;
    public static int surprizing0017 = 0x7f0806df;
    public static int surprizing0018 = 0x7f0806e0;
    public static int surprizing0019 = 0x7f0806e1;
    public static int surprizing0020 = 0x7f0806e2;
    /**
     * A series of 13 fields, the bare name plus 0001 to 0012, covering 0x7f0806e8 through
     * 0x7f0806f4.
     */
    public static int thankyou = 0x7f0806e8;
    public static int thankyou0001 = 0x7f0806e9;
    public static int thankyou0002 = 0x7f0806ea;
    public static int thankyou0003 = 0x7f0806eb;
    public static int thankyou0004 = 0x7f0806ec;
    public static int thankyou0005 = 0x7f0806ed;
    public static int thankyou0006 = 0x7f0806ee;
    public static int thankyou0007 = 0x7f0806ef;
    public static int thankyou0008 = 0x7f0806f0;
    public static int thankyou0009 = 0x7f0806f1;
    public static int thankyou0010 = 0x7f0806f2;
    public static int thankyou0011 = 0x7f0806f3;
    public static int thankyou0012 = 0x7f0806f4;
    /**
     * A series of 16 fields, the bare name plus 0001 to 0015, covering 0x7f0806f6 through
     * 0x7f080705, followed directly by tired.
     */
    public static int thumbsup = 0x7f0806f6;
    public static int thumbsup0001 = 0x7f0806f7;
    public static int thumbsup0002 = 0x7f0806f8;
    public static int thumbsup0003 = 0x7f0806f9;
    public static int thumbsup0004 = 0x7f0806fa;
    public static int thumbsup0005 = 0x7f0806fb;
    public static int thumbsup0006 = 0x7f0806fc;
    public static int thumbsup0007 = 0x7f0806fd;
    public static int thumbsup0008 = 0x7f0806fe;
    public static int thumbsup0009 = 0x7f0806ff;
    public static int thumbsup0010 = 0x7f080700;
    public static int thumbsup0011 = 0x7f080701;
    public static int thumbsup0012 = 0x7f080702;
    public static int thumbsup0013 = 0x7f080703;
    public static int thumbsup0014 = 0x7f080704;
    public static int thumbsup0015 = 0x7f080705;
    /**
     * The longest series, 43 fields, the bare name plus 0001 to 0042: tired0042 = 0x7f080706 +
     * 0x2a = 0x7f080730. Even this largest offset is tiny next to the int range, so
     * base-plus-index arithmetic over these series cannot overflow.
     */
    public static int tired = 0x7f080706;
    public static int tired0001 = 0x7f080707;
    public static int tired0002 = 0x7f080708;
    public static int tired0003 = 0x7f080709;
    public static int tired0004 = 0x7f08070a;
    public static int tired0005 = 0x7f08070b;
    public static int tired0006 = 0x7f08070c;
    public static int tired0007 = 0x7f08070d;
    public static int tired0008 = 0x7f08070e;
    public static int tired0009 = 0x7f08070f;
    public static int tired0010 = 0x7f080710;
    public static int tired0011 = 0x7f080711;
    public static int tired0012 = 0x7f080712;
    public static int tired0013 = 0x7f080713;
    public static int tired0014 = 0x7f080714;
    public static int tired0015 = 0x7f080715;
    public static int tired0016 = 0x7f080716;
    public static int tired0017 = 0x7f080717;
    public static int tired0018 = 0x7f080718;
    public static int tired0019 = 0x7f080719;
    public static int tired0020 = 0x7f08071a;
    public static int tired0021 = 0x7f08071b;
    public static int tired0022 = 0x7f08071c;
    public static int tired0023 = 0x7f08071d;
    public static int tired0024 = 0x7f08071e;
    public static int tired0025 = 0x7f08071f;
    public static int tired0026 = 0x7f080720;
    public static int tired0027 = 0x7f080721;
    public static int tired0028 = 0x7f080722;
    public static int tired0029 = 0x7f080723;
    public static int tired0030 = 0x7f080724;
    public static int tired0031 = 0x7f080725;
    public static int tired0032 = 0x7f080726;
    public static int tired0033 = 0x7f080727;
    public static int tired0034 = 0x7f080728;
    public static int tired0035 = 0x7f080729;
    public static int tired0036 = 0x7f08072a;
    public static int tired0037 = 0x7f08072b;
    public static int tired0038 = 0x7f08072c;
    public static int tired0039 = 0x7f08072d;
    public static int tired0040 = 0x7f08072e;
    public static int tired0041 = 0x7f08072f;
    public static int tired0042 = 0x7f080730;
    /**
     * A series of 27 fields, the bare name plus 0001 to 0026: toilet0026 = 0x7f080740 + 0x1a =
     * 0x7f08075a.
     */
    public static int toilet = 0x7f080740;
    public static int toilet0001 = 0x7f080741;
    public static int toilet0002 = 0x7f080742;
    public static int toilet0003 = 0x7f080743;
    public static int toilet0004 = 0x7f080744;
    public static int toilet0005 = 0x7f080745;
    public static int toilet0006 = 0x7f080746;
    public static int toilet0007 = 0x7f080747;
    public static int toilet0008 = 0x7f080748;
    public static int toilet0009 = 0x7f080749;
    public static int toilet0010 = 0x7f08074a;
    public static int toilet0011 = 0x7f08074b;
    public static int toilet0012 = 0x7f08074c;
    public static int toilet0013 = 0x7f08074d;
    public static int toilet0014 = 0x7f08074e;
    public static int toilet0015 = 0x7f08074f;
    public static int toilet0016 = 0x7f080750;
    public static int toilet0017 = 0x7f080751;
    public static int toilet0018 = 0x7f080752;
    public static int toilet0019 = 0x7f080753;
    public static int toilet0020 = 0x7f080754;
    public static int toilet0021 = 0x7f080755;
    public static int toilet0022 = 0x7f080756;
    public static int toilet0023 = 0x7f080757;
    public static int toilet0024 = 0x7f080758;
    public static int toilet0025 = 0x7f080759;
    public static int toilet0026 = 0x7f08075a;
    /**
     * A series of 19 fields, the bare name plus 0001 to 0018, covering 0x7f08077f through
     * 0x7f080791.
     */
    public static int vehicle = 0x7f08077f;
    public static int vehicle0001 = 0x7f080780;
    public static int vehicle0002 = 0x7f080781;
    public static int vehicle0003 = 0x7f080782;
    public static int vehicle0004 = 0x7f080783;
    public static int vehicle0005 = 0x7f080784;
    public static int vehicle0006 = 0x7f080785;
    public static int vehicle0007 = 0x7f080786;
    public static int vehicle0008 = 0x7f080787;
    public static int vehicle0009 = 0x7f080788;
    public static int vehicle0010 = 0x7f080789;
    public static int vehicle0011 = 0x7f08078a;
    public static int vehicle0012 = 0x7f08078b;
    public static int vehicle0013 = 0x7f08078c;
    public static int vehicle0014 = 0x7f08078d;
    public static int vehicle0015 = 0x7f08078e;
    public static int vehicle0016 = 0x7f08078f;
    public static int vehicle0017 = 0x7f080790;
    public static int vehicle0018 = 0x7f080791;
    /**
     * A series of 13 fields ending at what0012 = 0x7f0807a8. The next series starts at 0x7f0807a9,
     * so the last three series in the class are contiguous.
     */
    public static int what = 0x7f08079c;
    public static int what0001 = 0x7f08079d;
    public static int what0002 = 0x7f08079e;
    public static int what0003 = 0x7f08079f;
    public static int what0004 = 0x7f0807a0;
    public static int what0005 = 0x7f0807a1;
    public static int what0006 = 0x7f0807a2;
    public static int what0007 = 0x7f0807a3;
    public static int what0008 = 0x7f0807a4;
    public static int what0009 = 0x7f0807a5;
    public static int what0010 = 0x7f0807a6;
    public static int what0011 = 0x7f0807a7;
    public static int what0012 = 0x7f0807a8;
    /**
     * A series of 19 fields, the bare name plus 0001 to 0018, running from 0x7f0807a9 to
     * 0x7f0807bb.
     */
    public static int x = 0x7f0807a9;
    public static int x0001 = 0x7f0807aa;
    public static int x0002 = 0x7f0807ab;
    public static int x0003 = 0x7f0807ac;
    public static int x0004 = 0x7f0807ad;
    public static int x0005 = 0x7f0807ae;
    public static int x0006 = 0x7f0807af;
    public static int x0007 = 0x7f0807b0;
    public static int x0008 = 0x7f0807b1;
    public static int x0009 = 0x7f0807b2;
    public static int x0010 = 0x7f0807b3;
    public static int x0011 = 0x7f0807b4;
    public static int x0012 = 0x7f0807b5;
    public static int x0013 = 0x7f0807b6;
    public static int x0014 = 0x7f0807b7;
    public static int x0015 = 0x7f0807b8;
    public static int x0016 = 0x7f0807b9;
    public static int x0017 = 0x7f0807ba;
    public static int x0018 = 0x7f0807bb;
    /**
     * The last series and last fields of the class: 13 fields, the bare name plus 0001 to 0012,
     * ending at 0x7f0807c8, the highest value declared here.
     */
    public static int yes = 0x7f0807bc;
    public static int yes0001 = 0x7f0807bd;
    public static int yes0002 = 0x7f0807be;
    public static int yes0003 = 0x7f0807bf;
    public static int yes0004 = 0x7f0807c0;
    public static int yes0005 = 0x7f0807c1;
    public static int yes0006 = 0x7f0807c2;
    public static int yes0007 = 0x7f0807c3;
    public static int yes0008 = 0x7f0807c4;
    public static int yes0009 = 0x7f0807c5;
    public static int yes0010 = 0x7f0807c6;
    public static int yes0011 = 0x7f0807c7;
    public static int yes0012 = 0x7f0807c8;
}
